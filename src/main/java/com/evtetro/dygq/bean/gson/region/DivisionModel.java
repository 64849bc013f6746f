/*
 * Models one node of an administrative-region tree for the Division picker interface; parentId is
 * the raw parent id, parent and children are linked later, and getName and getText both return
 * name.
 */
package com.evtetro.dygq.bean.gson.region;

import java.util.List;

import top.defaults.view.Division;

/**
 * 行政区域树形结构model
 *
 */
public class DivisionModel implements Division {
    public int id;
    public String name;
    public int parentId;
    public DivisionModel parent;//父区域
    public List<Division> children;//本区域下的所有子区域
    public int lvl;

    @Override
    public List<Division> getChildren() {
        return children;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getText() {
        return name;
    }

    @Override
    public DivisionModel getParent() {
        return parent;
    }
}
