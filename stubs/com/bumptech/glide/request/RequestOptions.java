// Stand-in for com.bumptech.glide.request.RequestOptions: option values for a request.
package com.bumptech.glide.request;

import com.bumptech.glide.load.Option;

import java.util.HashMap;
import java.util.Map;

public class RequestOptions {
    private final Map<Option<?>, Object> values = new HashMap<>();

    public <Y> RequestOptions set(Option<Y> option, Y value) {
        values.put(option, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <Y> Y get(Option<Y> option) {
        return values.containsKey(option) ? (Y) values.get(option) : option.defaultValue;
    }
}
