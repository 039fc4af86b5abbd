// Stand-in for Division of the PickerView library (top.defaults.view), which no registry serves
// here: a named region with its parent region (a city's parent is its province).
package top.defaults.view;

public class Division {
    private final String name;
    private final Division parent;

    public Division(String name, Division parent) {
        this.name = name;
        this.parent = parent;
    }

    public String getName() {
        return name;
    }

    public Division getParent() {
        return parent;
    }
}
