package app.listeners;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;

import selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor.DashboardActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;

/**
 * Billing callback for DashboardActivity. When its result carries 0, it queries details for the
 * single product id and then the in-app purchases already held.
 */
public class BillingResponseHandler implements d.b.a.a.d_2 {
    public final DashboardActivity activity;

    public BillingResponseHandler(DashboardActivity activity) {
        this.activity = activity;
    }

    public void a(d.b.a.a.f_2 billingResult) {
        if (billingResult.a == 0) {
            DashboardActivity activity = this.activity;
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add("best_mp3_editor_");
            ArrayList<String> skus = new ArrayList<>(skuList);
            SkuDetailsHandler skuHandler = new SkuDetailsHandler(activity);
            d.b.a.a.c_2 client = (d.b.a.a.c_2) activity.billingClient;
            // query the in-app product details
            if (!client.b()) {
                // Every branch of this query ends in a call to skuHandler; here the list is null.
                skuHandler.a(d.b.a.a.l.l, null);
            } else if (TextUtils.isEmpty("inapp")) {
                d.e.b.b.g.g.a.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
                skuHandler.a(d.b.a.a.l.f, null);
            } else {
                ArrayList<d.b.a.a.m> skuParams = new ArrayList<>();
                for (String sku : skus) {
                    if (TextUtils.isEmpty(sku)) {
                        // An empty id aborts the whole query with IllegalArgumentException instead
                        // of being skipped.
                        throw new IllegalArgumentException("SKU must be set.");
                    }
                    skuParams.add(new d.b.a.a.m(sku));
                }
                // The query is given 30000 ms. When no future comes back, the handler still gets
                // an answer, built from client.e().
                if (client.f(new d.b.a.a.t(client, "inapp", skuParams, skuHandler), 30000L, new d.b.a.a.w(skuHandler), client.c()) == null) {
                    skuHandler.a(client.e(), null);
                }
            }
            // query existing in-app purchases
            d.b.a.a.c_2 purchaseClient = (d.b.a.a.c_2) activity.billingClient;
            Purchase.a purchasesResult;
            if (!purchaseClient.b()) {
                purchasesResult = new Purchase.a(d.b.a.a.l.l, null);
            } else if (TextUtils.isEmpty("inapp")) {
                d.e.b.b.g.g.a.f("BillingClient", "Please provide a valid SKU type.");
                purchasesResult = new Purchase.a(d.b.a.a.l.f, null);
            } else {
                Future future = purchaseClient.f(new d.b.a.a.z(purchaseClient, "inapp"), 5000L, null, purchaseClient.c);
                try {
                    // This blocks the calling thread for up to 5000 ms. Timeout or cancellation
                    // and any other failure each map to a different fallback result with a null
                    // list.
                    purchasesResult = (Purchase.a) future.get(5000L, TimeUnit.MILLISECONDS);
                } catch (TimeoutException | CancellationException e) {
                    purchasesResult = new Purchase.a(d.b.a.a.l.m, null);
                } catch (Exception e) {
                    purchasesResult = new Purchase.a(d.b.a.a.l.j, null);
                }
            }
            List<Purchase> purchases = purchasesResult.a;
            // A null or empty purchase list ends the callback with nothing handled.
            if (purchases != null && purchases.size() > 0) {
                for (int i = 0; i < purchasesResult.a.size(); i++) {
                    Purchase purchase = purchasesResult.a.get(i);
                    ArrayList<String> productIds = new ArrayList<>();
                    // Ids come from the productIds array when present, otherwise from the single
                    // productId field.
                    if (purchase.c.has("productIds")) {
                        JSONArray array = purchase.c.optJSONArray("productIds");
                        if (array != null) {
                            for (int j = 0; j < array.length(); j++) {
                                productIds.add(array.optString(j));
                            }
                        }
                    } else if (purchase.c.has("productId")) {
                        productIds.add(purchase.c.optString("productId"));
                    }
                    // Only a purchase whose first id equals the queried product id reaches
                    // handlePurchase.
                    if (productIds.get(0).contentEquals("best_mp3_editor_")) {
                        activity.handlePurchase(purchase);
                    }
                }
            }
        }
    }
}
