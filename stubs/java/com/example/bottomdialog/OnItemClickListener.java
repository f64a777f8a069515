// Stand-in for the bottom-sheet library's OnItemClickListener (com.example.bottomdialog): a tapped item.
package com.example.bottomdialog;

public interface OnItemClickListener {
    void click(Item item);
}
