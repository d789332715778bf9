package unnamed;

import androidx.annotation.NonNull;

/**
 * Char array with a write position; the buffer never grows, and constructors that take an array
 * keep that array.
 */
public class FixedCharBuffer {
    @NonNull
    public final char[] buffer;
    public int position;


    public FixedCharBuffer(int size) {
        buffer = new char[size];
        position = 0;
    }

    public FixedCharBuffer(@NonNull char... sets) {
        buffer = sets;
        position = buffer.length;
    }


    public FixedCharBuffer(@NonNull String str) {
        buffer = str.toCharArray();
        position = buffer.length;
    }


    public FixedCharBuffer(@NonNull char[] array, int startPosition) {
        buffer = array;
        position = startPosition;
    }


    /***
     * Adds chars
     * @param newChars - array we have to add
     * @param offset - the index of the first char to add
     * @param size - the count of chars we have to add
     * @return - start position of added chars
     */
    public int appendChars(@NonNull char[] newChars, int offset, int size) {
        // A block that exactly fills the remaining room is still added.
        if (size <= (buffer.length - position)) {
            System.arraycopy(newChars, offset, buffer, position, size);
            int  old_position = position;
            position += size;
            return old_position;

        } else return -1; //we can't add.
    }


    /***
     * Adds just 1 char to the end of buffer
     * @param newChar - the char we want to append
     * @return - true if there was no room for the char
     */
    public  boolean appendChar(char newChar) {
        boolean full = true;
        // Writes while a slot remains, the last one included; true only when nothing was written.
        if (position < buffer.length) {
            buffer[position] = newChar;
            position++;
            full = false;
        }

        return full;
    }
}
