/*
 * Reacts to the end of billing-service setup: when the result code is 0, it asks for details of
 * the single in-app product "best_mp3_editor_" and then looks up the purchases the user already
 * owns. The details query is asynchronous and answers through a SkuDetailsHandler. The purchase
 * query blocks the calling thread for up to 5000 ms. Each owned purchase whose first product id
 * equals that product is handed to DashboardActivity.handlePurchase. Both queries reach the client
 * by casting activity.billingClient to BillingClientImpl, so that field must hold that type.
 */
package app.listeners;

import android.text.TextUtils;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesQuery;
import com.android.billingclient.api.SkuDetailsQuery;
import com.android.billingclient.api.SkuDetailsTimeout;
import com.android.billingclient.api.SkuQueryParam;
import com.google.android.gms.internal.play_billing.BillingLogger;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.DashboardActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;

public class BillingResponseHandler implements BillingClientStateListener {
    public final DashboardActivity activity;

    public BillingResponseHandler(DashboardActivity activity) {
        this.activity = activity;
    }

    public void onBillingSetupFinished(BillingResult billingResult) {
        // Any other result code ends the callback with no query and no purchase handling.
        if (billingResult.responseCode == 0) {
            DashboardActivity activity = this.activity;
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add("best_mp3_editor_");
            ArrayList<String> skus = new ArrayList<>(skuList);
            SkuDetailsHandler skuHandler = new SkuDetailsHandler(activity);
            // The cast exposes isReady, runWithTimeout and the handlers used below; a client of
            // another class throws ClassCastException here.
            BillingClientImpl client = (BillingClientImpl) activity.billingClient;
            // query the in-app product details
            if (!client.isReady()) {
                // When the client is not ready, no query is sent, but the handler still gets one
                // answer: SERVICE_DISCONNECTED with a null list.
                skuHandler.onSkuDetailsResponse(BillingResults.SERVICE_DISCONNECTED, null);
            } else if (TextUtils.isEmpty("inapp")) {
                BillingLogger.logWarning("BillingClient", "Please fix the input params. SKU type can't be empty.");
                skuHandler.onSkuDetailsResponse(BillingResults.DEVELOPER_ERROR, null);
            } else {
                ArrayList<SkuQueryParam> skuParams = new ArrayList<>();
                for (String sku : skus) {
                    if (TextUtils.isEmpty(sku)) {
                        // An empty SKU throws out of onBillingSetupFinished before any query
                        // starts, which also skips the purchase lookup below.
                        throw new IllegalArgumentException("SKU must be set.");
                    }
                    skuParams.add(new SkuQueryParam(sku));
                }
                // The query is given 30000 ms. When no future comes back, the handler still gets
                // an answer, built from client.queryNotStartedResult().
                if (client.runWithTimeout(new SkuDetailsQuery(client, "inapp", skuParams, skuHandler), 30000L, new SkuDetailsTimeout(skuHandler), client.callingThreadHandler()) == null) {
                    skuHandler.onSkuDetailsResponse(client.queryNotStartedResult(), null);
                }
            }
            // query existing in-app purchases
            BillingClientImpl purchaseClient = (BillingClientImpl) activity.billingClient;
            Purchase.PurchasesResult purchasesResult;
            if (!purchaseClient.isReady()) {
                purchasesResult = new Purchase.PurchasesResult(BillingResults.SERVICE_DISCONNECTED, null);
            } else if (TextUtils.isEmpty("inapp")) {
                BillingLogger.logWarning("BillingClient", "Please provide a valid SKU type.");
                purchasesResult = new Purchase.PurchasesResult(BillingResults.DEVELOPER_ERROR, null);
            } else {
                // No timeout callback is passed because the result is collected synchronously by
                // future.get just below.
                Future future = purchaseClient.runWithTimeout(new PurchasesQuery(purchaseClient, "inapp"), 5000L, null, purchaseClient.mainHandler);
                try {
                    // This waits on the callback's thread for at most 5000 ms for the query's
                    // result.
                    purchasesResult = (Purchase.PurchasesResult) future.get(5000L, TimeUnit.MILLISECONDS);
                } catch (TimeoutException | CancellationException e) {
                    purchasesResult = new Purchase.PurchasesResult(BillingResults.SERVICE_TIMEOUT, null);
                } catch (Exception e) {
                    // Any other failure, such as an ExecutionException wrapping an error from the
                    // query or an interrupt, becomes INTERNAL_ERROR with a null list.
                    purchasesResult = new Purchase.PurchasesResult(BillingResults.INTERNAL_ERROR, null);
                }
            }
            // Every error result built above carries a null list, so each failure path ends here
            // with no purchase handled.
            List<Purchase> purchases = purchasesResult.purchasesList;
            if (purchases != null && purchases.size() > 0) {
                for (int i = 0; i < purchasesResult.purchasesList.size(); i++) {
                    Purchase purchase = purchasesResult.purchasesList.get(i);
                    ArrayList<String> productIds = new ArrayList<>();
                    // Ids come from the "productIds" array when that key exists; otherwise they
                    // come from the single "productId" field.
                    if (purchase.parsedJson.has("productIds")) {
                        JSONArray array = purchase.parsedJson.optJSONArray("productIds");
                        if (array != null) {
                            for (int j = 0; j < array.length(); j++) {
                                productIds.add(array.optString(j));
                            }
                        }
                    } else if (purchase.parsedJson.has("productId")) {
                        productIds.add(purchase.parsedJson.optString("productId"));
                    }
                    // Only the first id is compared, so a purchase listing ["best_mp3_editor_",
                    // "other"] matches while ["other", "best_mp3_editor_"] does not.
                    if (productIds.get(0).contentEquals("best_mp3_editor_")) {
                        activity.handlePurchase(purchase);
                    }
                }
            }
        }
    }
}
