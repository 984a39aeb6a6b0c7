package com.zalterix.cloud.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds a tree (JSON) from flat items: items with the same id fields are one node (their non-null
 * fields merged), and a node whose parent field names another node's id goes under that node's
 * children field; the others are the roots.
 */
class TreeBuilder {

    private final String[] idFields;
    private final String parentField;
    private final String childrenField;

    TreeBuilder(String[] idFields, String parentField, String childrenField) {
        this.idFields = idFields;
        this.parentField = parentField;
        this.childrenField = childrenField;
    }

    JSONArray buildTree(List<?> items) {
        Map<String, JSONObject> nodes = new LinkedHashMap<>();
        for (Object item : items) {
            JSONObject node = (JSONObject) JSON.toJSON(item);
            StringBuilder key = new StringBuilder();
            for (String id : idFields) {
                key.append(node.get(id)).append('|');
            }
            JSONObject known = nodes.get(key.toString());
            if (known == null) {
                nodes.put(key.toString(), node);
            } else {
                for (Map.Entry<String, Object> e : node.entrySet()) {
                    if (known.get(e.getKey()) == null) {
                        known.put(e.getKey(), e.getValue());
                    }
                }
            }
        }
        JSONArray roots = new JSONArray();
        for (JSONObject node : nodes.values()) {
            JSONObject parent = node.get(parentField) == null ? null : nodes.get(node.get(parentField) + "|");
            if (parent != null && parent != node) {
                JSONArray children = parent.getJSONArray(childrenField);
                if (children == null) {
                    children = new JSONArray();
                    parent.put(childrenField, children);
                }
                children.add(node);
            } else {
                roots.add(node);
            }
        }
        return roots;
    }
}
