/*
 * Checks the utility classes one at a time, with each test building its own inputs: XML parsed
 * from strings, SharedPreferences from the Robolectric application, and an enum declared here.
 * Several helpers keep static state, namely the task registry, the named post queue with its
 * tokens, and the stored locale file. The tests that use them wait for, cancel or reset what they
 * touch. Background work is waited for with latches or bounded sleep loops, while main-thread
 * posts are run by idling the main looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilderFactory;

import ru.com.fendania.zulumobile.utils.PointD;
import ru.com.fendania.zulumobile.utils.RectD;
import ru.com.fendania.zulumobile.utils.RectL;

@RunWith(RobolectricTestRunner.class)
public class UtilityLibraryTest {

    /**
     * Parses the text as UTF-8 bytes, which keeps the Cyrillic-free markup and any non-ASCII text
     * intact for the DOM builder.
     */
    static Document xml(String text) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(text.getBytes("UTF-8")));
    }

    @Test
    public void xpathSelectsTextNodesAndAttributes() throws Exception {
        Document doc = xml("<net><pipe d='89' id='7'>a</pipe><!--c--><pipe d='108'>b</pipe></net>");
        // The predicate picks the second pipe by its d attribute; a path that matches nothing
        // gives null.
        assertEquals("b", XmlUtils.selectText(doc, "/net/pipe[@d='108']"));
        assertNull(XmlUtils.selectText(doc, "/net/valve"));
        assertNull(XmlUtils.selectNode(doc, "/net/[")); // a broken expression gives null
        int count = 0;
        for (Object node : XmlUtils.selectNodes(doc, "//pipe")) count++;
        assertEquals(2, count);
        count = 0;
        for (Object node : XmlUtils.childNodes(doc.getDocumentElement())) count++;
        assertEquals(2, count); // the comment is skipped
        // selectInt reads the first match, id 7, and falls back to the given default when the
        // attribute is absent.
        assertEquals(7, XmlUtils.selectInt(doc, "/net/pipe/@id", 0));
        assertEquals(5, XmlUtils.selectInt(doc, "/net/pipe/@missing", 5));
        Node pipe = XmlUtils.findFirstElement(doc.getDocumentElement(), "pipe");
        // getAttribute is given the name with an @ prefix; the first pipe found has d set to 89.
        assertEquals("89", XmlUtils.getAttribute((org.w3c.dom.Element) pipe, "@d"));
        count = 0;
        // A null parent yields an empty sequence rather than failing.
        for (Object node : XmlUtils.findElements(null)) count++;
        assertEquals(0, count);
    }

    @Test
    public void preferencesWriteAndReadBack() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("test", Context.MODE_PRIVATE);
        IntegerPreference size = new IntegerPreference(prefs, "size", 3);
        assertEquals(Integer.valueOf(3), size.getValue());
        size.setValue(8);
        assertEquals(Integer.valueOf(8), size.getValue());
        size.setValue(null); // null writes the default
        assertEquals(Integer.valueOf(3), size.getValue());
        prefs.edit().putString("size", "42").commit();
        assertEquals(Integer.valueOf(42), size.getValue()); // a number stored as text is parsed

        // An empty anonymous subclass is enough to build an editor over the preferences.
        PrefsEditor editor = new PrefsEditor(prefs) {
        };
        // Each preference call returns the editor, so the settings chain; they are only checked
        // after apply writes them.
        editor.booleanPreference("on").setBoolean(true).stringSetPreference("set")
                .setStringSet(Collections.singleton("x"));
        editor.apply();
        assertTrue(new BooleanPreference(prefs, "on", false).getValue(false));
        assertEquals(Collections.singleton("x"), new StringSetPreference(prefs, "set", null).getValue(null));
        // removeKey deletes the key whatever type it was written with: the boolean stored under on
        // is gone, although it is reached through intPreference.
        editor.intPreference("on").removeKey();
        editor.apply();
        assertFalse(prefs.contains("on"));
    }

    /**
     * Carries both a number and a label, so every EnumResolver lookup can be tried on one type.
     */
    enum Color implements IntValued, LabelValued {
        RED(1, "Красный"), BLUE(2, "Синий");
        final int value;
        final String label;

        Color(int value, String label) {
            this.value = value;
            this.label = label;
        }

        public int getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }
    }

    @Test
    public void enumResolverFindsByValueLabelNameAndPreference() {
        assertEquals(Color.BLUE, EnumResolver.findByValue(Color.class, 2, null));
        // An unknown value returns the fallback passed as the last argument.
        assertEquals(Color.RED, EnumResolver.findByValue(Color.class, 9, Color.RED));
        // Label lookup ignores case, since the lower-case query still finds BLUE; findByPref reads
        // a name through the given function, here always red, and matches it to the constant RED.
        assertEquals(Color.BLUE, EnumResolver.findByLabel(Color.class, "синий", null));
        assertEquals(Color.RED, EnumResolver.findByPref(Color.class, key -> "red", "color", null));
    }

    @Test
    public void taskRunsOnceAndTaggedTasksRunInOrder() throws Exception {
        List<String> order = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(2);
        CountDownLatch release = new CountDownLatch(1);
        // Both tasks share the tag db, and the first blocks until release is counted down, so the
        // expected order holds only if tasks with the same tag run one after another.
        ScheduledRunnable first = new ScheduledRunnable("", 0, "db", () -> {
            try {
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            order.add("first");
            done.countDown();
        });
        ScheduledRunnable second = new ScheduledRunnable("", 0, "db", () -> {
            order.add("second");
            done.countDown();
        });
        TaskRegistry.execute(first);
        TaskRegistry.execute(second);
        release.countDown();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("first", "second"), order);
        first.run(); // a finished task does not run again
        assertEquals(2, order.size());
        // The registry is emptied after the tasks end, so it is polled for up to two seconds.
        for (int i = 0; i < 200 && !TaskRegistry.tasks().isEmpty(); i++) Thread.sleep(10);
        assertTrue(TaskRegistry.tasks().isEmpty());
    }

    @Test
    public void segmentsAreClippedAgainstRectangles() {
        // The clip square runs from 0 to 10 on both axes.
        RectD clip = new RectD(0, 0, 10, 10);
        assertTrue(SegmentClipper.intersects(new PointD(-5, 5), new PointD(15, 5), clip)); // across
        assertFalse(SegmentClipper.intersects(new PointD(-5, -5), new PointD(-1, 20), clip)); // left
        // This segment lies on x + y = 3 and crosses the square between (0, 3) and (3, 0); the
        // next one lies on x + y = -1 and passes outside the corner.
        assertTrue(SegmentClipper.intersects(new PointD(-2, 5), new PointD(5, -2), clip)); // corner cut
        assertFalse(SegmentClipper.intersects(new PointD(-2, 1), new PointD(1, -2), clip)); // corner miss
        // Parsing splits on spaces only; the comma form returns null.
        RectL parsed = RectL.parse("1 2 30 40");
        assertEquals(30, parsed.right);
        assertNull(RectL.parse("1,2,30,40"));
        parsed.offset(5, 3); // moved whole
        assertEquals(new RectL(6, 5, 35, 43), parsed);
        parsed.inflate(1, 2); // grown on every side
        // Inflating by 1 and 2 moves left and right out by 1 and top and bottom out by 2: 6, 5,
        // 35, 43 becomes 5, 3, 36, 45.
        assertEquals(new RectL(5, 3, 36, 45), parsed);
    }

    @Test
    public void pickedDateAndTimeComeBackAsMilliseconds() {
        Calendar picked = Calendar.getInstance();
        picked.set(2024, Calendar.MARCH, 5, 14, 30, 0);
        // Milliseconds are zeroed along with seconds, so the round trip through the dialog can be
        // compared exactly.
        picked.set(Calendar.MILLISECOND, 0);
        long[] result = {0};
        DateTimePickerDialog dialog = new DateTimePickerDialog(RuntimeEnvironment.getApplication(),
                datetime -> result[0] = datetime, "Start", picked.getTimeInMillis());
        assertEquals("Start", shadowOf(dialog).getTitle());
        // The positive button's listener is called directly, without a real click, and must report
        // the starting time unchanged.
        new PositiveClickListener(dialog, datetime -> result[0] = datetime).onClick(dialog, 0);
        assertEquals(picked.getTimeInMillis(), result[0]);
    }

    @Test
    public void charBufferFillsToItsLastSlot() {
        FixedCharBuffer buffer = new FixedCharBuffer(4);
        // Three chars into four slots report 0; d takes the last slot and returns false, while e
        // finds no room, returns true and is dropped.
        assertEquals(0, buffer.appendChars("abc".toCharArray(), 0, 3));
        assertFalse(buffer.appendChar('d'));
        assertTrue(buffer.appendChar('e'));
        assertEquals("abcd", new String(buffer.buffer));
        FixedCharBuffer exact = new FixedCharBuffer(3);
        // Filling a three-slot buffer exactly still reports 0; only the next append, with no room
        // left, reports -1.
        assertEquals(0, exact.appendChars("xyz".toCharArray(), 0, 3));
        assertEquals(-1, exact.appendChars("w".toCharArray(), 0, 1));
    }
    @Test
    public void namedPostsAreCancelledTogether() {
        List<String> ran = new ArrayList<>();
        TaskQueue.postDelayed("load", () -> ran.add("a"), 100);
        TaskQueue.postDelayed("load", () -> ran.add("b"), 200);
        // An empty name is not grouped with load, so c survives the cancel.
        TaskQueue.postDelayed("", () -> ran.add("c"), 100);
        TaskQueue.cancel("load");
        TaskQueue.postDelayed("save", () -> ran.add("d"), 100);
        TaskQueue.postDelayed("later", () -> ran.add("e"), 5000);
        // One second runs the 100 ms posts, c and d, while e at 5 s stays pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("c", "d"), ran);
        assertFalse(TaskQueue.tokens.containsKey("save")); // its token was handed back
        assertTrue(TaskQueue.tokens.containsKey("later"));
        // Clears the pending post and its token before the test ends.
        TaskQueue.cancel("later");
    }

    @Test
    public void sparseArrayIteratesInKeyOrderAndReusesItsIterator() {
        ThreadSparseArray array = new ThreadSparseArray();
        array.put(5, "b");
        array.put(1, "a");
        // Entries come out in key order, whatever order they were put in.
        assertEquals("[{1=a}, {5=b}]", array.toString());
        ResettableIterator iterator = array.iterator();
        List<Object> values = new ArrayList<>();
        for (Object value : iterator) values.add(value);
        assertEquals(List.of("a", "b"), values);
        // reset hands the iterator back, and the next iterator() call returns that same object.
        iterator.reset();
        ResettableIterator again = array.iterator();
        assertTrue(again == iterator); // taken back from the cache, rewound
        assertEquals("a", again.next());
    }

    @Test
    public void storedLocaleIsReadBackAndDefaultsWhenMissing() {
        Context context = RuntimeEnvironment.getApplication();
        // The stored file is deleted first, so the value read is the one given when no file
        // exists.
        LocaleHelper.getLocaleFile(context).delete();
        assertEquals("default", LocaleHelper.readStoredLocaleTag(context));
        // The spaces and the newline around the tag are trimmed when it is read back.
        LocaleHelper.storeLocaleTag(context, "  ru\n");
        assertEquals("ru", LocaleHelper.readStoredLocaleTag(context));
    }

    @Test
    public void reportedExceptionsReachTheCrashLog() throws Exception {
        AppLog.logException(new IllegalStateException("broken pipe"));
        // logException writes the message into crash.log under AppLog.logDir, which is read back
        // here as UTF-8 text.
        String log = Streams.readText(new FileInputStream(new File(AppLog.logDir, "crash.log")), "UTF-8", 64);
        assertTrue(log.contains("broken pipe"));
    }
}
