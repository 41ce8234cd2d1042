package factory;

import java.util.ArrayList;
import java.util.function.Supplier;

/**
 * Supplies the list that AppDataHelper's catalogue reads collect into (kind 2, the only one used).
 */
public final class ListFactory implements Supplier<Object> {

    public final int kind;

    public ListFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new ArrayList<>();
    }
}
