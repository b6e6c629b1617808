/*
 * Mutable holder for a named, identified category whose children are AttributeValueVo entries,
 * exposed through unchecked getters and setters.
 */
package cn.ellavo.pdd.page.listVo;

import java.util.List;

public class CategoryGroupVo {
    private String name;
    private String id;
    private List<AttributeValueVo> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<AttributeValueVo> getChildren() {
        return children;
    }

    /**
     * Stores the given list reference directly; a null list stays null.
     */
    public void setChildren(List<AttributeValueVo> children) {
        this.children = children;
    }
}
