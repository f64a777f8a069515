// Stand-in for the app's bottom-sheet module OnItemClickListener (com.example.bottomdialog): a tapped item.
package com.example.bottomdialog;

public interface OnItemClickListener {
    void click(Item item);
}
