/*
 * Stores a sparse row of variable coefficients as a singly linked list threaded through three
 * parallel arrays. head is the first slot, nextIndices links each slot to the next, and -1 ends
 * the list. addVariable adds to a coefficient, setVariable overwrites it and removeVariable
 * unlinks it. Each of these also updates the variable's rowCount and its addToRow or removeFromRow
 * link to owner. A new entry is linked after the last visited entry whose id is below the new id,
 * or at the head. The arrays double in size when no free slot is found, and ids are turned back
 * into variables through cache.variables.
 */
package unnamed;

import java.util.Arrays;

public final class LinkedVariableRow {
    /**
     * Number of linked entries; every walk stops after this many steps even if no -1 link is
     * reached.
     */
    public int size = 0;
    /**
     * New array length used when the arrays grow; it starts at 8 and doubles each time.
     */
    public int capacity = 8;
    public int[] variableIds = new int[8];
    public int[] nextIndices = new int[8];
    public float[] values = new float[8];
    public int head = -1;
    /**
     * While full is false, this is the highest slot handed out so far. Once full is true, it
     * points at a slot freed by a removal.
     */
    public int lastIndex = -1;
    /**
     * Set when lastIndex passes the end of the arrays. After that, new slots come from lastIndex
     * or from a search for a -1 id.
     */
    public boolean full = false;
    public final Solver owner;
    public final BitmapSource cache;

    public LinkedVariableRow(Solver owner, BitmapSource cache) {
        this.owner = owner;
        this.cache = cache;
    }

    /**
     * Adds value to the variable's coefficient and inserts the variable if it is absent. A sum
     * that falls inside ±0.001 becomes 0 and the entry is unlinked. For example, an existing 0.5
     * plus -0.4995 gives 0.0005, which counts as 0 and removes the variable.
     */
    public final void addVariable(RankedItem variable, float value, boolean removeFromRow) {
        // Additions inside ±0.001 are ignored, so tiny values never create or change entries.
        if (!(value > -0.001F && value < 0.001F)) {
            // An empty row always starts again at slot 0.
            if (this.head == -1) {
                this.head = 0;
                this.values[0] = value;
                this.variableIds[0] = variable.id;
                this.nextIndices[0] = -1;
                ++variable.rowCount;
                variable.addToRow(this.owner);
                ++this.size;
                if (!this.full) {
                    ++this.lastIndex;
                    if (this.lastIndex >= this.variableIds.length) {
                        this.full = true;
                        this.lastIndex = this.variableIds.length - 1;
                    }

                }
            } else {
                int current = this.head;
                int previous = -1;

                // previous tracks the last visited entry with a smaller id, which is where a new
                // entry will be linked.
                for (int ix = 0; current != -1 && ix < this.size; ++ix) {
                    int idx = this.variableIds[current];
                    if (idx == variable.id) {
                        float sum = this.values[current] + value;
                        if (sum > -0.001F && sum < 0.001F) {
                            sum = 0.0F;
                        }

                        this.values[current] = sum;
                        if (sum == 0.0F) {
                            if (current == this.head) {
                                this.head = this.nextIndices[current];
                            } else {
                                this.nextIndices[previous] = this.nextIndices[current];
                            }

                            // rowCount drops either way; the variable is told it left this row
                            // only when removeFromRow is true.
                            if (removeFromRow) {
                                variable.removeFromRow(this.owner);
                            }

                            // In a full row, lastIndex now points at the slot just unlinked.
                            if (this.full) {
                                this.lastIndex = current;
                            }

                            --variable.rowCount;
                            --this.size;
                        }

                        return;
                    }

                    if (idx < variable.id) {
                        previous = current;
                    }

                    current = this.nextIndices[current];
                }

                // a full row reuses the last freed slot if there is one
                int idx = this.lastIndex + 1;
                if (this.full) {
                    // With 8 slots, full set and slot 3 in lastIndex holding -1, slot 3 is reused.
                    // If slot 3 still holds an id, idx becomes 8 and the search below runs.
                    idx = this.variableIds[this.lastIndex] != -1 ? this.variableIds.length : this.lastIndex;
                }
                // Searches for a -1 slot only while the list has fewer entries than there are
                // slots.
                if (idx >= this.variableIds.length && this.size < this.variableIds.length) {
                    for (int ix = 0; ix < this.variableIds.length; ++ix) {
                        if (this.variableIds[ix] == -1) {
                            idx = ix;
                            break;
                        }
                    }
                }

                // No free slot was found, so the capacity doubles, for example from 8 to 16. The
                // new entry goes in slot 8 and lastIndex is set to 7, so the increment below
                // brings it to 8.
                if (idx >= this.variableIds.length) {
                    idx = this.variableIds.length;
                    this.capacity *= 2;
                    this.full = false;
                    this.lastIndex = idx - 1;
                    this.values = Arrays.copyOf(this.values, this.capacity);
                    this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
                    this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
                }

                this.variableIds[idx] = variable.id;
                this.values[idx] = value;
                // Links the new slot after previous, keeping entries with smaller ids before it,
                // or puts it at the head.
                if (previous != -1) {
                    this.nextIndices[idx] = this.nextIndices[previous];
                    this.nextIndices[previous] = idx;
                } else {
                    this.nextIndices[idx] = this.head;
                    this.head = idx;
                }

                ++variable.rowCount;
                variable.addToRow(this.owner);
                ++this.size;
                if (!this.full) {
                    ++this.lastIndex;
                }
                if (this.lastIndex >= this.variableIds.length) {
                    this.full = true;
                    this.lastIndex = this.variableIds.length - 1;
                }

            }
        }
    }

    /**
     * Tells every linked variable, looked up by id in cache.variables, that it left this row, then
     * resets the list. The array contents are left in place.
     */
    public final void clear() {
        int current = this.head;
        for (int count = 0; current != -1 && count < this.size; ++count) {
            RankedItem variable = ((RankedItem[]) this.cache.variables)[this.variableIds[current]];
            if (variable != null) {
                variable.removeFromRow(this.owner);
            }

            current = this.nextIndices[current];
        }

        this.head = -1;
        this.lastIndex = -1;
        this.full = false;
        this.size = 0;
    }

    /**
     * Walks the list from head and gives 0 when the variable is absent.
     */
    public final float getVariableValue(RankedItem variable) {
        int current = this.head;
        for (int count = 0; current != -1 && count < this.size; ++count) {
            if (this.variableIds[current] == variable.id) {
                return this.values[current];
            }
            current = this.nextIndices[current];
        }

        return 0.0F;
    }

    public final int getSize() {
        return this.size;
    }

    /**
     * index counts positions in list order, not array slots. Gives null when index is at or past
     * size.
     */
    public final RankedItem getVariable(int index) {
        int current = this.head;
        for (int count = 0; current != -1 && count < this.size; ++count) {
            if (count == index) {
                return ((RankedItem[]) this.cache.variables)[this.variableIds[current]];
            }
            current = this.nextIndices[current];
        }

        return null;
    }

    /**
     * index is the position in list order. Gives 0 when index is at or past size.
     */
    public final float getValueAt(int index) {
        int current = this.head;
        for (int count = 0; current != -1 && count < this.size; ++count) {
            if (count == index) {
                return this.values[current];
            }
            current = this.nextIndices[current];
        }

        return 0.0F;
    }


    /**
     * Replaces the coefficient instead of adding to it. Exactly 0 removes the variable, but small
     * nonzero values are stored, unlike in addVariable.
     */
    public final void setVariable(RankedItem variable, float value) {
        if (value == 0.0F) {
            this.removeVariable(variable, true);
        } else if (this.head == -1) {
            this.head = 0;
            this.values[0] = value;
            this.variableIds[0] = variable.id;
            this.nextIndices[0] = -1;
            ++variable.rowCount;
            variable.addToRow(this.owner);
            ++this.size;
            if (!this.full) {
                ++this.lastIndex;
                if (this.lastIndex >= this.variableIds.length) {
                    this.full = true;
                    this.lastIndex = this.variableIds.length - 1;
                }

            }
        } else {
            int current = this.head;
            int previous = -1;

            for (int ix = 0; current != -1 && ix < this.size; ++ix) {
                int idx = this.variableIds[current];
                if (idx == variable.id) {
                    // An existing entry only takes the new value; the counts and row links stay as
                    // they are.
                    this.values[current] = value;
                    return;
                }

                if (idx < variable.id) {
                    previous = current;
                }

                current = this.nextIndices[current];
            }

            // a full row reuses the last freed slot if there is one
            int idx = this.lastIndex + 1;
            if (this.full) {
                idx = this.variableIds[this.lastIndex] != -1 ? this.variableIds.length : this.lastIndex;
            }
            if (idx >= this.variableIds.length && this.size < this.variableIds.length) {
                for (int ix = 0; ix < this.variableIds.length; ++ix) {
                    if (this.variableIds[ix] == -1) {
                        idx = ix;
                        break;
                    }
                }
            }

            if (idx >= this.variableIds.length) {
                idx = this.variableIds.length;
                this.capacity *= 2;
                this.full = false;
                this.lastIndex = idx - 1;
                this.values = Arrays.copyOf(this.values, this.capacity);
                this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
                this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
            }

            this.variableIds[idx] = variable.id;
            this.values[idx] = value;
            if (previous != -1) {
                this.nextIndices[idx] = this.nextIndices[previous];
                this.nextIndices[previous] = idx;
            } else {
                this.nextIndices[idx] = this.head;
                this.head = idx;
            }

            ++variable.rowCount;
            variable.addToRow(this.owner);
            ++this.size;
            if (!this.full) {
                ++this.lastIndex;
            }

            // Unlike addVariable, this also marks the row full once size reaches the array length.
            if (this.size >= this.variableIds.length) {
                this.full = true;
            }

            if (this.lastIndex >= this.variableIds.length) {
                this.full = true;
                this.lastIndex = this.variableIds.length - 1;
            }

        }
    }

    /**
     * Unlinks the variable and returns its old coefficient, or 0 when the row is empty or the
     * variable is absent. The slot gets id -1 so that inserts can find it. In a full row,
     * lastIndex points at that slot.
     */
    public final float removeVariable(RankedItem variable, boolean removeFromRow) {
        if (this.head != -1) {
            int previous = -1;
            int count = 0;

            for (int idx = this.head; idx != -1 && count < this.size; ++count) {
                if (this.variableIds[idx] == variable.id) {
                    if (idx == this.head) {
                        this.head = this.nextIndices[idx];
                    } else {
                        this.nextIndices[previous] = this.nextIndices[idx];
                    }

                    if (removeFromRow) {
                        variable.removeFromRow(this.owner);
                    }

                    --variable.rowCount;
                    --this.size;
                    this.variableIds[idx] = -1;
                    if (this.full) {
                        this.lastIndex = idx;
                    }

                    return this.values[idx];
                }
                // previous is the slot before idx, so it can be linked past idx when idx is
                // removed.
                previous = idx;
                idx = this.nextIndices[idx];

            }
        }

        return 0.0F;
    }

    @Override
    public String toString() {
        // Builds " -> value : variable" for each entry in list order; an empty row gives an empty
        // string.
        String s = "";
        int i = head;
        for(int count = 0; i != -1 && count < size; count++) {
            s += " -> ";
            s += values[i] + " : ";
            s += ((RankedItem[]) cache.variables)[variableIds[i]];
            i = nextIndices[i];
        }
        return s;
    }
}
