/*
 * Checks small rules of the shared helpers: BundleHelper values read back as written, with nulls
 * kept as nulls; the JSON helpers' defaults for null and missing keys; the 720p image path;
 * Bluetooth on a device without an adapter; and group equality by id alone.
 */
package pt.ixvilix.nextreality;

import android.os.Bundle;

import com.fasterxml.jackson.databind.JsonNode;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import pt.ixvilix.api.helper.ImagePathHelper;
import pt.ixvilix.app.helper.BluetoothHelper;
import pt.ixvilix.common.helper.BundleHelper;
import pt.ixvilix.common.helper.JsonHelper;
import pt.ixvilix.common.helper.JsonHelperRefactored;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Rules of the shared helpers and the group model, each read back the way it was written. */
public class RulesTest extends AppTestBase {

    @Test
    public void bundleHelperReadsBackWhatItsPutWrote() {
        Bundle bundle = new Bundle();
        BundleHelper.put(bundle, "float", Float.valueOf(1.5f));
        BundleHelper.put(bundle, "char", 'x');
        BundleHelper.put(bundle, "longs", (List<Long>) null);

        assertEquals(1.5f, BundleHelper.getFloat(bundle, "float"), 0);
        assertEquals(Float.valueOf(1.5f), BundleHelper.getNullableFloat(bundle, "float"));
        assertEquals('x', BundleHelper.getChar(bundle, "char"));
        assertEquals("x", String.valueOf(BundleHelper.getNullableChar(bundle, "char")));
        // A key that was never written gives null, not a zero char.
        assertNull(BundleHelper.getNullableChar(bundle, "absent"));
        assertNull(BundleHelper.getLongList(bundle, "longs"));
        assertNull(BundleHelper.getNullableLongList(bundle, "longs"));
    }

    @Test
    public void jsonHelpersGiveTheirDefaultForAMissingKey() throws Exception {
        // A JSON null gives a null Character rather than throwing an exception.
        assertNull(JsonHelper.parseNullableChar(new JSONObject("{\"c\":null}"), "c"));

        JsonHelperRefactored helper = JsonHelperRefactored.getInstance();
        JsonNode json = helper.getJsonNode("{\"model\":{\"id\":7,\"tags\":[1,2]}}");
        // Given the root, parseInt still finds id inside model and returns 7.
        assertEquals(7, helper.parseInt(json, "id"));
        // A missing key gives 0, whether the object has other keys or, as in the next line, is
        // empty.
        assertEquals(0, helper.parseInt(json, "absent"));
        assertEquals(0, helper.parseInt(helper.getJsonNode("{}"), "id"));
        assertEquals(Arrays.asList(1, 2), helper.parseIntList(json.get("model"), "tags"));
        // A missing list key gives an empty list rather than null.
        assertEquals(Collections.emptyList(), helper.parseIntList(json.get("model"), "absent"));
        assertNull(helper.parseNullableChar(json, "absent"));
    }

    @Test
    public void aBareImageFileNameGetsItsSizeFolder() {
        assertEquals("720p/a.png", ImagePathHelper.get720pImagePath("a.png"));
    }

    @Test
    public void bluetoothIsOffOnADeviceWithoutAnAdapter() {
        // With no adapter supported, the helper reports Bluetooth as off instead of failing.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        assertFalse(BluetoothHelper.isBluetoothEnabled(app()));
    }

    @Test
    public void groupsWithOneIdAreOneInAHashSet() {
        // Two groups sharing id 3 but with different names and favourite flags count as one
        // element, so equality and hashing follow the id alone.
        assertEquals(1, new HashSet<>(Arrays.asList(group(3, "Castle Siege", null, false), group(3, "Castle", null, true))).size());
    }
}
