/*
 * Keeps a grid of integer tile values, sized from a pixel area in 25-pixel tiles, writes block
 * letters into it and paints it onto a Canvas. CreateWord and createChar split the grid width into
 * four character slots. Each letter is built from createLines bar segments plus fillCell
 * rectangles, and some calls write 0 to erase corner cells. These calls change only mapTiles;
 * nothing appears until showMap walks every cell and passes its value to setCell, which draws one
 * of three images at that cell's pixel position. Letters build up on top of each other, so
 * clearMapinit has to run before new text goes over old.
 */
package com.torvenex.led;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.Log;

import com.torvenex.policeequipment.R;

/**
 * A grid of LED tiles that can render words as block letters.
 */
@SuppressLint("WrongCall")
public class TileMap {

    /**
     * Always returns 0.
     */
    public int getCell(int indexColumn,int indexRow)
    {
        return 0;
    }

    /**
     * Tiles are 25 by 25 pixels. The constructor divides the map size by these values to get the
     * grid size, and setCell multiplies by them to get pixel positions.
     */
    int tileHeight = 25;
    int tileWeight = 25;
    /**
     * Grid size in tiles, set once by the constructor. Every loop and every letter layout has to
     * keep its indices below these values.
     */
    int row;
    int column;
    int mapHeight;
    int mapWeight;

    /**
     * Tile values are indexed as [row][column]. Each value must be 0, 1 or 2, because showMap uses
     * it as an index into the image array.
     */
    int[][] mapTiles;
    /**
     * The tile value picks the image. Letter strokes write 1, erasing calls write 0, and every
     * cell starts at 0.
     */
    Image[] Image = new Image[3];

    public TileMap(Context context, int map_Weight, int map_Height) {
        this.mapHeight = map_Height;
        this.mapWeight = map_Weight;
        // Integer division drops the remainder, so a 1080 by 500 pixel map gives 43 columns and 20
        // rows, and the last 5 pixels of width are never covered.
        this.row = mapHeight / tileHeight;
        this.column = mapWeight / tileWeight;
        // Any index at or past these bounds throws ArrayIndexOutOfBoundsException.
        this.mapTiles = new int[row][column];

        Image[0] = new Image(context.getResources().getDrawable(R.drawable.led251));
        Image[1] = new Image(context.getResources().getDrawable(R.drawable.led252));
        Image[2] = new Image(context.getResources().getDrawable(R.drawable.led253));
        // Every cell starts at value 0, so a fresh map draws the first image everywhere.
        clearMapinit();
    }

    /**
     * Call this before drawing a new word, because createChar only adds cells to, or erases cells
     * from, what the grid already holds.
     */
    public void clearMapinit() {
        for (int i = 0; i < this.row; i++) {
            for (int j = 0; j < this.column; j++) {
                mapTiles[i][j] = 0;
            }
        }
    }

    /**
     * This draws rather than stores, and mapTiles is left untouched. The image picked by index is
     * painted at x = column * 25, y = row * 25, so cell (3, 2) lands at (75, 50). An index outside
     * 0 to 2 throws.
     */
    public void setCell(int indexColumn, int indexRow, int index, Canvas g) {
        Image[index].onDraw(g, indexColumn * this.tileWeight, indexRow
                * this.tileHeight);
    }

    /**
     * Sets the tiles from the start cell up to the end bounds; the start cell
     * is always set, even when an end bound does not exceed its start.
     */
    public void fillCell(int row_start, int column_start, int row_end, int column_end, int index) {
        // Both end bounds are exclusive, but each do-while body runs once before its test, so an
        // end at or below its start still fills one row or column. For example, fillCell(0, 5, 3,
        // 5, 1) sets rows 0, 1 and 2 of column 5 only, and createLines relies on this to draw bars
        // one column wide.
        int j = column_start;

        do {
            int i = row_start;
            do {
                // Bounds are not checked here, so an index past the grid throws partway through
                // and the cells already written stay set.
                mapTiles[i][j] = index;
                i++;
                // One debug log line is written per cell and one per column, so large fills
                // produce many log lines.
                Log.d("do1", "i === " + i);
            } while (i < row_end);
            j++;
            Log.d("do1", "j === " + j);
        } while (j < column_end);

    }

    /**
     * Every cell is painted, including those holding 0, so each call redraws the whole grid.
     */
    public void showMap(Canvas g) {

        for (int i = 0; i < getColumn(); i++) {
            for (int j = 0; j < getRow(); j++) {
                // The two calls take their arguments in different orders: setCell takes (column,
                // row) and getTileIndex takes (row, column), so i is the column and j the row in
                // both.
                setCell(i, j, getTileIndex(j, i), g);
            }
        }
    }

    public int getTileWeight() {
        return tileWeight;
    }

    public int getTileHeight() {
        return tileHeight;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    /**
     * The field itself is returned, so writes made through it change what showMap draws.
     */
    public int[][] getMapTiles() {
        return mapTiles;
    }

    public int getTileIndex(int indexRow, int indexColumn) {
        return getMapTiles()[indexRow][indexColumn];
    }

    /**
     * Writes one bar of value 1 into a slot, with column_start as the left edge, column_end as the
     * width and row_end as the height, and each bar at most two cells thick. Types 1 and 2 are the
     * upper and lower left bars; 3, 4 and 5 are the top, middle and bottom bars; 6 and 7 are the
     * upper and lower right bars; 8 is a full-height centre bar. Any other type writes nothing.
     */
    public void createLines(int column_start, int column_end, int row_end, int type) {
        switch (type) {

            case 1:
                // Each call has its end column equal to or below its start, so it fills one column
                // over rows 0 to row_end/2 - 1. The second call starts one column further right,
                // so the bar covers columns column_start and column_start + 1.
                fillCell(0, column_start, row_end / 2, column_start, 1);
                fillCell(0, column_start + 1, row_end / 2, column_start, 1);
                break;
            case 2:
                // Covers rows row_end/2 to row_end - 1, which with row_end 20 is rows 10 to 19.
                fillCell(row_end / 2, column_start, row_end, column_start, 1);
                fillCell(row_end / 2, column_start + 1, row_end, column_start, 1);
                break;
            case 3:
                // Together these calls set rows 0 and 1 across columns column_start to
                // column_start + column_end - 1.
                fillCell(0, column_start, 0, column_start + column_end, 1);
                fillCell(0, column_start, 2, column_start + column_end, 1);
                break;
            case 4:
                // Sets rows row_end/2 and row_end/2 + 1; for an odd row_end such as 21, that is
                // rows 10 and 11.
                fillCell(row_end / 2, column_start, row_end / 2, column_start + column_end, 1);
                fillCell(row_end / 2, column_start, row_end / 2 + 2, column_start + column_end, 1);
                break;
            case 5:
                // Sets rows row_end - 2 and row_end - 1 across the same columns as the top bar.
                fillCell(row_end - 2, column_start, row_end, column_start + column_end, 1);
                fillCell(row_end - 1, column_start, row_end, column_start + column_end, 1);
                break;
            case 6:
                // Right bars sit in columns column_start + column_end - 1 and column_start +
                // column_end. With column_start 10 and column_end 8, the top bar spans 10 to 17
                // and this bar covers 17 and 18.
                fillCell(0, column_start + column_end - 1, row_end / 2,
                        column_start + column_end - 1, 1);
                fillCell(0, column_start + column_end, row_end / 2, column_start + column_end, 1);
                break;
            case 7:
                fillCell(row_end / 2, column_start + column_end - 1, row_end,
                        column_start + column_end - 1, 1);
                fillCell(row_end / 2, column_start + column_end, row_end, column_start + column_end,
                        1);
                break;
            case 8:
                // Sets columns column_start + column_end/2 and the one after it over all rows; a
                // column_end of 8 gives column_start + 4 and + 5.
                fillCell(0, column_start + column_end / 2, row_end, column_start + column_end / 2,
                        1);
                fillCell(0, column_end / 2 + column_start + 1, row_end, column_start + column_end
                        / 2, 1);
                break;

        }

    }

    /**
     * Draws a single letter A-Z into the character slot at the given index.
     *
     * @param symbol
     * @param index
     */
    public void createChar(String symbol, int index) {
        // Integer division splits the width into four equal slots, so 43 columns give slots 10
        // wide starting at 0, 10, 20 and 30. Letters given width column_start - 2 reach column
        // slot + width - 2 at most, which leaves the slot's last column blank as spacing. With 43
        // columns, slot 4 would start at 40 and its right bar would reach column 48, which throws.
        int column_start = this.column / 4;
        int column_start_1 = index * column_start;
        // Several shapes use fixed rows, such as 12 in Y, or offsets like row_end - 10 in X, so a
        // grid with fewer rows than these offsets gets indices outside the array and throws.
        int row_end = this.row;

        // toUpperCase() uses the default locale, so lowercase letters match too, except that in a
        // Turkish locale "i" becomes a dotted capital İ and matches nothing. A symbol with no
        // branch, such as a digit or space, leaves the slot unchanged. The slot is not cleared
        // first, so a letter is laid over whatever the slot already held.
        if (symbol.toUpperCase().equals("A")) {
            createLines(column_start_1, column_start - 2, row_end, 1);
            createLines(column_start_1, column_start - 2, row_end, 2);

            createLines(column_start_1, column_start - 2, row_end, 3);
            createLines(column_start_1, column_start - 2, row_end, 4);

            createLines(column_start_1, column_start - 2, row_end, 6);
            createLines(column_start_1, column_start - 2, row_end, 7);
            // This erase writes 0 to the single top-left cell. Erases must follow the bars, or the
            // bars would refill them.
            fillCell(0, column_start_1, 1, column_start_1, 0);

        } else if (symbol.toUpperCase().equals("B")) {
            createLines(column_start_1, column_start - 2, row_end, 1);
            createLines(column_start_1, column_start - 2, row_end, 2);

            createLines(column_start_1, column_start - 2, row_end, 3);
            createLines(column_start_1, column_start - 2, row_end, 4);
            createLines(column_start_1, column_start - 2, row_end, 5);

            createLines(column_start_1, column_start - 2, row_end, 6);
            createLines(column_start_1, column_start - 2, row_end, 7);

            // Each erase clears only the outer right column (slot + width - 2), at row 0, at the
            // two middle rows and at the last row, which rounds the right side into two bowls.
            fillCell(0, column_start_1 + column_start - 2, 1, column_start_1 + column_start - 1, 0);
            fillCell(row_end / 2, column_start_1 + column_start - 2, row_end / 2 + 2, column_start_1
                    + column_start - 1, 0);
            fillCell(row_end - 1, column_start_1 + column_start - 2, row_end, column_start_1
                    + column_start - 1, 0);

        } else if (symbol.toUpperCase().equals("C")) {
            // Passing width - 1 makes the top and bottom bars reach slot + width - 2, the column
            // where right bars end in other letters.
            createLines(column_start_1, column_start - 1, row_end, 1);
            createLines(column_start_1, column_start - 1, row_end, 2);
            createLines(column_start_1, column_start - 1, row_end, 3);
            createLines(column_start_1, column_start - 1, row_end, 5);

        } else if (symbol.toUpperCase().equals("D")) {
            createLines(column_start_1, column_start - 2, row_end, 1);
            createLines(column_start_1, column_start - 2, row_end, 2);
            createLines(column_start_1, column_start - 2, row_end, 3);
            createLines(column_start_1, column_start - 2, row_end, 5);
            createLines(column_start_1, column_start - 2, row_end, 6);
            createLines(column_start_1, column_start - 2, row_end, 7);

            // Clears the outer right column at the top and bottom rows.
            fillCell(0, column_start_1 + column_start - 2, 1, column_start_1 + column_start - 1, 0);
            fillCell(row_end - 1, column_start_1 + column_start - 2, row_end, column_start_1
                    + column_start - 1, 0);

        } else if (symbol.toUpperCase().equals("E")) {
            createLines(column_start_1, column_start - 2, row_end, 1);
            createLines(column_start_1, column_start - 2, row_end, 2);

            // The left bars ignore the width argument; the three arms get width - 1 so they reach
            // slot + width - 2.
            createLines(column_start_1, column_start - 1, row_end, 3);
            createLines(column_start_1, column_start - 1, row_end, 4);
            createLines(column_start_1, column_start - 1, row_end, 5);

        } else if (symbol.toUpperCase().equals("F")) {
            createLines(column_start_1, column_start - 2, row_end, 1);
            createLines(column_start_1, column_start - 2, row_end, 2);

            createLines(column_start_1, column_start - 1, row_end, 3);
            createLines(column_start_1, column_start - 1, row_end, 4);

        } else if (symbol.toUpperCase().equals("G")) {
            createLines(column_start_1, column_start - 2, row_end, 1);
            createLines(column_start_1, column_start - 2, row_end, 2);
            createLines(column_start_1, column_start - 2, row_end, 3);
            createLines(column_start_1, column_start - 2, row_end, 5);
            createLines(column_start_1, column_start - 2, row_end, 7);

            // Moved four columns right and given width - 5, this middle bar covers slot + 4 to
            // slot + width - 2 and joins the lower right bar.
            createLines(column_start_1 + 4, column_start - 5, row_end, 4);

        } else if (symbol.toUpperCase().equals("H")) {
            createLines(column_start_1, column_start - 2, row_end, 1);
            createLines(column_start_1, column_start - 2, row_end, 2);

            createLines(column_start_1, column_start - 2, row_end, 4);

            createLines(column_start_1, column_start - 2, row_end, 6);
            createLines(column_start_1, column_start - 2, row_end, 7);

        } else if (symbol.toUpperCase().equals("I")) {
            // With a slot width of 10, this fills columns slot + 4 and slot + 5 over the full
            // height.
            createLines(column_start_1, column_start - 2, row_end, 8);

        } else if (symbol.toUpperCase().equals("J")) {
            createLines(column_start_1, column_start - 2, row_end, 6);
            createLines(column_start_1, column_start - 2, row_end, 7);
            createLines(column_start_1, column_start - 2, row_end, 5);
            // This block covers rows row_end/2 + 6 to the last row in the slot's first two
            // columns; with 20 rows, that is rows 16 to 19.
            fillCell(row_end / 2 + 6, column_start_1, row_end, column_start_1 + 2, 1);

        } else if (symbol.toUpperCase().equals("K")) {
            createLines(column_start_1, column_start - 2, row_end, 1);
            createLines(column_start_1, column_start - 2, row_end, 2);

            createLines(column_start_1, column_start - 2, row_end, 4);

            // A height of row_end - 6 limits this right bar to rows 0 to (row_end - 6)/2 - 1,
            // which is rows 0 to 6 with 20 rows.
            createLines(column_start_1, column_start - 2, row_end - 6, 6);

            createLines(column_start_1, column_start - 2, row_end, 7);
            // Two 2-by-2 blocks climb from the middle bar toward the shortened right bar, and the
            // last call clears the outer right column at the middle rows.
            fillCell(row_end / 2 - 2, column_start_1 + 2, row_end / 2, column_start_1 + 4, 1);
            fillCell(row_end / 2 - 4, column_start_1 + 4, row_end / 2 - 2, column_start_1 + 6, 1);
            fillCell(row_end / 2, column_start_1 + column_start - 2, row_end / 2 + 2, column_start_1
                    + column_start - 1, 0);

        } else if (symbol.toUpperCase().equals("L")) {
            createLines(column_start_1, column_start - 2, row_end, 1);
            createLines(column_start_1, column_start - 2, row_end, 2);

            createLines(column_start_1, column_start - 1, row_end, 5);

        } else if (symbol.toUpperCase().equals("M")) {
            createLines(column_start_1, column_start - 2, row_end, 1);
            createLines(column_start_1, column_start - 2, row_end, 2);

            createLines(column_start_1, column_start - 2, row_end, 6);
            createLines(column_start_1, column_start - 2, row_end, 7);
            // These blocks span rows row_end/2 - 6 to row_end/2 - 1 between the uprights, which is
            // rows 4 to 9 with 20 rows.
            fillCell(row_end / 2 - 4, column_start_1 + 3, row_end / 2, column_start_1 + 4, 1);
            fillCell(row_end / 2 - 4, column_start_1 + 2, row_end / 2 - 2, column_start_1 + 5, 1);
            fillCell(row_end / 2 - 6, column_start_1 + 2, row_end / 2 - 4, column_start_1 + 3, 1);
            fillCell(row_end / 2 - 6, column_start_1 + 4, row_end / 2 - 4, column_start_1 + 5, 1);

        } else if (symbol.toUpperCase().equals("N")) {

            createLines(column_start_1, column_start - 2, row_end, 1);
            createLines(column_start_1, column_start - 2, row_end, 2);

            createLines(column_start_1, column_start - 2, row_end, 6);
            createLines(column_start_1, column_start - 2, row_end, 7);
            // Two staircases of 2-row blocks, the second starting two rows lower, each step one
            // column right. Together they give columns slot + 2 to slot + 4 four rows each,
            // forming the diagonal.
            fillCell(row_end / 2 - 6, column_start_1 + 2, row_end / 2 - 4, column_start_1 + 3, 1);
            fillCell(row_end / 2 - 4, column_start_1 + 3, row_end / 2 - 2, column_start_1 + 4, 1);
            fillCell(row_end / 2 - 2, column_start_1 + 4, row_end / 2, column_start_1 + 5, 1);

            fillCell(row_end / 2 - 4, column_start_1 + 2, row_end / 2 - 2, column_start_1 + 3, 1);
            fillCell(row_end / 2 - 2, column_start_1 + 3, row_end / 2, column_start_1 + 4, 1);
            fillCell(row_end / 2, column_start_1 + 4, row_end / 2 + 2, column_start_1 + 5, 1);

        } else if (symbol.toUpperCase().equals("O")) {
            createLines(column_start_1, column_start - 2, row_end, 1);
            createLines(column_start_1, column_start - 2, row_end, 2);
            createLines(column_start_1, column_start - 2, row_end, 3);
            createLines(column_start_1, column_start - 2, row_end, 5);
            createLines(column_start_1, column_start - 2, row_end, 6);
            createLines(column_start_1, column_start - 2, row_end, 7);

            // Clears all four corner cells, in the first column and the outer right column, at
            // rows 0 and row_end - 1.
            fillCell(0, column_start_1, 1, column_start_1, 0);
            fillCell(row_end - 1, column_start_1, row_end, column_start_1, 0);

            fillCell(0, column_start_1 + column_start - 2, 1, column_start_1 + column_start - 1, 0);
            fillCell(row_end - 1, column_start_1 + column_start - 2, row_end, column_start_1
                    + column_start - 1, 0);

        } else if (symbol.toUpperCase().equals("P")) {
            createLines(column_start_1, column_start - 2, row_end, 1);
            createLines(column_start_1, column_start - 2, row_end, 2);
            createLines(column_start_1, column_start - 2, row_end, 3);
            // Width - 1 lets the middle bar reach the outer right column, which closes the bowl
            // where the upper right bar ends.
            createLines(column_start_1, column_start - 1, row_end, 4);
            createLines(column_start_1, column_start - 2, row_end, 6);
            fillCell(0, column_start_1 + column_start - 2, 1, column_start_1 + column_start - 1, 0);

        } else if (symbol.toUpperCase().equals("Q")) {
            createLines(column_start_1, column_start - 2, row_end, 1);
            createLines(column_start_1, column_start - 2, row_end, 2);
            createLines(column_start_1, column_start - 2, row_end, 3);

            createLines(column_start_1, column_start - 2, row_end, 5);
            createLines(column_start_1, column_start - 2, row_end, 6);
            createLines(column_start_1, column_start - 2, row_end, 7);

            fillCell(0, column_start_1, 1, column_start_1, 0);
            fillCell(row_end - 1, column_start_1, row_end, column_start_1, 0);

            fillCell(0, column_start_1 + column_start - 2, 1, column_start_1 + column_start - 1, 0);
            // Both ends sit at or below their starts, so this sets exactly one cell, at row
            // row_end - 3 and column slot + width - 4.
            fillCell(row_end - 3, column_start_1 + column_start - 4, row_end - 3, column_start_1
                    + column_start - 3, 1);

        } else if (symbol.toUpperCase().equals("R")) {
            createLines(column_start_1, column_start - 2, row_end, 1);
            createLines(column_start_1, column_start - 2, row_end, 2);
            createLines(column_start_1, column_start - 2, row_end, 3);
            createLines(column_start_1, column_start - 2, row_end, 4);
            createLines(column_start_1, column_start - 2, row_end, 6);
            createLines(column_start_1, column_start - 2, row_end, 7);
            fillCell(0, column_start_1 + column_start - 2, 1, column_start_1 + column_start - 1, 0);
            fillCell(row_end / 2, column_start_1 + column_start - 2, row_end / 2 + 2, column_start_1
                    + column_start - 1, 0);

        } else if (symbol.toUpperCase().equals("S")) {
            createLines(column_start_1, column_start - 2, row_end, 1);

            // Width - 1 carries the top bar out to slot + width - 2.
            createLines(column_start_1, column_start - 1, row_end, 3);

            createLines(column_start_1, column_start - 2, row_end, 4);
            createLines(column_start_1, column_start - 2, row_end, 5);
            createLines(column_start_1, column_start - 2, row_end, 7);

            // Together with the next call, this clears the top-left and bottom-right corner cells.
            fillCell(0, column_start_1, 1, column_start_1, 0);

            fillCell(row_end - 1, column_start_1 + column_start - 2, row_end, column_start_1
                    + column_start - 1, 0);

        } else if (symbol.toUpperCase().equals("T")) {
            createLines(column_start_1, column_start - 2, row_end, 3);
            // Passing width - 3 places the stem at slot + (width - 3)/2, so a slot 10 wide gets
            // columns slot + 3 and + 4, centred under the 8-column top bar.
            createLines(column_start_1, column_start - 3, row_end, 8);

        } else if (symbol.toUpperCase().equals("U")) {
            createLines(column_start_1, column_start - 2, row_end, 1);
            createLines(column_start_1, column_start - 2, row_end, 2);

            createLines(column_start_1, column_start - 2, row_end, 5);
            createLines(column_start_1, column_start - 2, row_end, 6);
            createLines(column_start_1, column_start - 2, row_end, 7);

            fillCell(row_end - 1, column_start_1, row_end, column_start_1, 0);

            fillCell(row_end - 1, column_start_1 + column_start - 2, row_end, column_start_1
                    + column_start - 1, 0);

        } else if (symbol.toUpperCase().equals("V")) {
            createLines(column_start_1, column_start - 2, row_end, 1);

            createLines(column_start_1, column_start - 2, row_end, 6);
            // A height of row_end - 5 shifts these lower side bars to rows (row_end - 5)/2 to
            // row_end - 6, which is rows 7 to 14 with 20 rows. The blocks below then narrow to a
            // point at column slot + 3.
            createLines(column_start_1, column_start - 2, row_end - 5, 2);
            createLines(column_start_1, column_start - 2, row_end - 5, 7);

            fillCell(row_end - 4, column_start_1 + 3, row_end, column_start_1 + 4, 1);
            fillCell(row_end - 4, column_start_1 + 2, row_end - 2, column_start_1 + 5, 1);
            fillCell(row_end - 6, column_start_1 + 1, row_end - 4, column_start_1 + 3, 1);
            fillCell(row_end - 6, column_start_1 + 4, row_end - 4, column_start_1 + 6, 1);

        } else if (symbol.toUpperCase().equals("W")) {
            createLines(column_start_1, column_start - 2, row_end, 1);

            createLines(column_start_1, column_start - 2, row_end, 6);
            createLines(column_start_1, column_start - 2, row_end, 2);
            createLines(column_start_1, column_start - 2, row_end, 7);

            // The blocks rise from the bottom between the uprights: the centre column at rows
            // row_end - 8 and row_end - 7, three columns below that, then two separate 2-column
            // blocks at rows row_end - 4 and row_end - 3.
            fillCell(row_end - 8, column_start_1 + 3, row_end - 6, column_start_1 + 4, 1);
            fillCell(row_end - 6, column_start_1 + 2, row_end - 4, column_start_1 + 5, 1);
            fillCell(row_end - 4, column_start_1 + 1, row_end - 2, column_start_1 + 3, 1);
            fillCell(row_end - 4, column_start_1 + 4, row_end - 2, column_start_1 + 6, 1);

        } else if (symbol.toUpperCase().equals("X")) {
            // The upper half uses fixed rows 0 to 9 and the lower half offsets from row_end. With
            // 20 rows, the lower half covers rows 10 to 19 and the two halves meet at the centre.
            fillCell(8, column_start_1 + 3, 10, column_start_1 + 4, 1);
            fillCell(6, column_start_1 + 2, 8, column_start_1 + 5, 1);
            fillCell(4, column_start_1 + 1, 6, column_start_1 + 3, 1);
            fillCell(4, column_start_1 + 4, 6, column_start_1 + 6, 1);

            fillCell(0, column_start_1, 4, column_start_1 + 2, 1);
            fillCell(0, column_start_1 + 5, 4, column_start_1 + 7, 1);

            fillCell(row_end - 10, column_start_1 + 3, row_end - 8, column_start_1 + 4, 1);
            fillCell(row_end - 8, column_start_1 + 2, row_end - 6, column_start_1 + 5, 1);
            fillCell(row_end - 6, column_start_1 + 1, row_end - 4, column_start_1 + 3, 1);
            fillCell(row_end - 6, column_start_1 + 4, row_end - 4, column_start_1 + 6, 1);

            fillCell(row_end - 4, column_start_1, row_end, column_start_1 + 2, 1);
            fillCell(row_end - 4, column_start_1 + 5, row_end, column_start_1 + 7, 1);

        } else if (symbol.toUpperCase().equals("Y")) {
            // The stem runs from fixed row 12 to the last row at column slot + 3, so the grid
            // needs at least 13 rows or this call throws.
            fillCell(12, column_start_1 + 3, row_end, column_start_1 + 4, 1);
            fillCell(10, column_start_1 + 2, 12, column_start_1 + 5, 1);
            fillCell(8, column_start_1 + 1, 10, column_start_1 + 3, 1);
            fillCell(8, column_start_1 + 4, 10, column_start_1 + 6, 1);

            fillCell(0, column_start_1, 8, column_start_1 + 2, 1);
            fillCell(0, column_start_1 + 5, 8, column_start_1 + 7, 1);

        } else if (symbol.toUpperCase().equals("Z")) {

            // Each diagonal call has its column end left of its start, so it fills only its start
            // column.
            createLines(column_start_1, column_start - 1, row_end, 3);
            createLines(column_start_1, column_start - 1, row_end, 5);

            // Each upper strip steps one column left and starts lower than the one before. With 20
            // rows and width 10, the first strip is column slot + 8 over rows 0 to 5, and the last
            // is slot + 5 over rows 7 to 12.
            fillCell(0, column_start_1 + column_start - 2, row_end / 2 - 4, column_start_1 + 3, 1);
            fillCell(2, column_start_1 + column_start - 3, row_end / 2 - 2, column_start_1 + 2, 1);
            fillCell(4, column_start_1 + column_start - 4, row_end / 2, column_start_1 + 1, 1);
            fillCell(7, column_start_1 + column_start - 5, row_end / 2 + 3, column_start_1, 1);

            // The lower strips sit in columns slot + 2, slot + 1 and the first column. Each covers
            // five rows, and the last one ends at the bottom row.
            fillCell(row_end - 9, column_start_1 + 2, row_end - 4, column_start_1 + 2, 1);

            fillCell(row_end - 7, column_start_1 + 1, row_end - 2, column_start_1 + 1, 1);

            fillCell(row_end - 5, column_start_1, row_end, column_start_1, 1);

        }

    }

    /**
     * Draws each character of the word into consecutive character slots.
     *
     * @param word
     */
    public void CreateWord(String word) {
        // Character i goes into slot i, so with four slots only the first four characters fit. An
        // empty word draws nothing, and a null word throws NullPointerException.
        for (int i = 0; i < word.length(); i++) {
            String symbol = word.substring(i, i + 1);
            createChar(symbol, i);

        }
    }

}
