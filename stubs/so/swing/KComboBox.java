// Host framework stand-in: a combo box whose popup can show rows as columns.
package so.swing;

import java.awt.*;
import java.util.*;
import javax.swing.*;

public class KComboBox extends JComboBox<Object> {

    /** A table row; its first cell is its key. */
    public static class Row {

        public final String[] cells;

        public Row(String... cells) {
            this.cells = cells;
        }

        @Override
        public String toString() {
            return cells[0];
        }
    }

    private final Map<Integer, Integer> widths = new HashMap<>();
    private Dimension popupSize;

    @Override
    public Dimension getSize() {
        Dimension size = super.getSize();
        if (popupSize != null) {
            size.width = Math.max(size.width, popupSize.width);
        }
        return size;
    }

    public void setPreferredPopupSize(Dimension size) {
        popupSize = size;
    }

    public void setRangeAt(int column, int minWidth, int maxWidth) {
        widths.put(column, maxWidth);
    }

    public void setTableViewInPopup(boolean tableView) {
        if (!tableView) {
            return;
        }
        setRenderer((list, value, index, selected, focus) -> {
            JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
            row.setBackground(selected ? list.getSelectionBackground() : list.getBackground());
            String[] cells = value instanceof Row ? ((Row) value).cells : new String[] {value == null ? "" : value.toString()};
            for (int i = 0; i < cells.length; i++) {
                JLabel cell = new JLabel(cells[i]);
                cell.setPreferredSize(new Dimension(widths.getOrDefault(i, 60), cell.getPreferredSize().height));
                row.add(cell);
            }
            return row;
        });
    }
}
