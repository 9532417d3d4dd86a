// Stand-in for Firebase Firestore's DocumentSnapshot (not served): the fields of one JSON document
// of the local document store (see FirebaseFirestore), null when the document does not exist.
package com.google.firebase.firestore;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DocumentSnapshot {
    private final JSONObject data;

    DocumentSnapshot(JSONObject data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    /**
     * The field's value as Firestore gives it: whole numbers as Long, other numbers as Double,
     * Boolean, String, maps as Map, arrays as List; null when absent.
     */
    public Object get(String field) {
        if (data == null) {
            return null;
        }
        return toValue(data.opt(field));
    }

    private static Object toValue(Object json) {
        if (json == null || json == JSONObject.NULL) {
            return null;
        }
        if (json instanceof Integer || json instanceof Long) {
            return ((Number) json).longValue();
        }
        if (json instanceof Number) {
            return ((Number) json).doubleValue();
        }
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toValue(object.opt(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.opt(i)));
            }
            return list;
        }
        return json;
    }
}
