/*
 * Reads typed values from Jackson JsonNode trees and formats values as strings, using one lazily
 * created instance that holds a single ObjectMapper. Callers usually turn text into a tree with
 * getJsonNode(String) and then call the readers, which use the two lookup styles described on
 * getJsonNode. Unlike JsonHelper, most readers here do not catch conversion errors. The format
 * overloads return strings rather than the raw values.
 */
package pt.ixvilix.common.helper;

import android.util.Base64;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;

import pt.ixvilix.common.base.EnumValueBase;

public class JsonHelperRefactored {
  private static JsonHelperRefactored instance = null;
  private ObjectMapper mapper = null;

  private JsonHelperRefactored() {
    mapper = new ObjectMapper();
  }

  /**
   * Returns the one mapper held by the shared instance, so configuration changes made through it
   * affect every caller.
   */
  public ObjectMapper getMapper() { return mapper; }

  /**
   * Creates the instance on the first call and returns that same instance afterwards.
   */
  public static JsonHelperRefactored getInstance() {
    if (instance == null) {
      instance = new JsonHelperRefactored();
    }
    return instance;
  }

  /**
   * Jackson's has is true for a key whose value is JSON null, unlike JsonHelper.hasKey. The
   * nullable readers then convert that null node, so {"n": null} gives 0 from parseNullableInt,
   * not null.
   */
  public boolean hasKey(JsonNode jsonNode, String key) {
    return jsonNode.has(key);
  }

  /**
   * Throws IOException when the text is not valid JSON.
   */
  public JsonNode getJsonNode(String json) throws IOException {
    return mapper.readTree(json);
  }

  /**
   * Any other top-level fields are ignored. parseString, parseDouble, parseFloat, parseLong,
   * parseBoolean, parseInt and parseDate unwrap through here. The list, binary, char, UUID and
   * nullable readers look the key up directly on the node they are given. A missing key, or an
   * empty object, gives a missing node, which those readers turn into "", 0 or false.
   */
  public JsonNode getJsonNode(JsonNode json, String key) throws IOException {
    // get object name in json (e.g. model from { "model": { "id": 1, ... } })
    String rootNodeName = json.fields().hasNext() ? json.fields().next().getKey() : "";
    return json.path(rootNodeName).path(key);
  }

  public String parseString(JsonNode jsonNode, String key) throws IOException {
    return getJsonNode(jsonNode, key).asText();
  }

  public double parseDouble(JsonNode jsonNode, String key) throws IOException {
    return getJsonNode(jsonNode, key).asDouble();
  }

  public float parseFloat(JsonNode jsonNode, String key) throws IOException {
    float result = 0;
    try {
      // Swaps commas for dots, so "3,5" gives 3.5. A missing key yields empty text, which fails to
      // parse and leaves 0.
      result = Float.parseFloat(getJsonNode(jsonNode, key).asText().replace(",", "."));
    } catch (NumberFormatException e) {
    }
    return result;
  }

  public long parseLong(JsonNode jsonNode, String key) throws IOException {
    return getJsonNode(jsonNode, key).asLong();
  }

  /**
   * The boxed result is not null here, since asBoolean falls back to false.
   */
  public Boolean parseBoolean(JsonNode jsonNode, String key) throws IOException {
    return getJsonNode(jsonNode, key).asBoolean();
  }

  public int parseInt(JsonNode jsonNode, String key) throws IOException {
    return getJsonNode(jsonNode, key).asInt();
  }

  public List<Integer> parseIntList(JsonNode jsonNode, String key) throws IOException {
    List<Integer> result = new ArrayList<Integer>();
    // path gives a missing node for an absent key, and iterating a missing or scalar node yields
    // nothing, so the result is an empty list rather than null.
    JsonNode subNode = jsonNode.path(key);

    for (final JsonNode value : subNode) {
      result.add(value.asInt());
    }

    return result;
  }

  public List<Long> parseNullableLongList(JsonNode jsonNode, String key) {
    List<Long> result = new ArrayList<Long>();
    JsonNode subNode = jsonNode.path(key);
    for (final JsonNode value : subNode) {
      result.add(value.asLong());
    }
    return result;
  }

  public List<Long> parseLongList(JsonNode jsonNode, String key) {
    List<Long> result = new ArrayList<Long>();
    JsonNode subNode = jsonNode.path(key);
    for (final JsonNode value : subNode) {
      result.add(value.asLong());
    }
    return result;
  }

  public List<String> parseStringList(JsonNode jsonNode, String key) {
    List<String> result = new ArrayList<String>();
    JsonNode subNode = jsonNode.path(key);
    for (final JsonNode value : subNode) {
      result.add(value.asText());
    }
    return result;
  }

  /**
   * Uses get, which returns null for an absent key, so the key must be present; parseChar and
   * parseUUID need the same.
   */
  public byte[] parseBinary(JsonNode jsonNode, String key) {
    return Base64.decode(jsonNode.get(key).asText(), Base64.DEFAULT);
  }

  /**
   * An empty text value throws StringIndexOutOfBoundsException to the caller.
   */
  public char parseChar(JsonNode jsonNode, String key) {
    return jsonNode.get(key).asText().charAt(0);
  }

  /**
   * Text that is not a UUID throws IllegalArgumentException to the caller.
   */
  public UUID parseUUID(JsonNode jsonNode, String key) {
    return UUID.fromString(jsonNode.get(key).asText());
  }

  public Integer parseNullableInt(JsonNode jsonNode, String key) {
    return hasKey(jsonNode, key) ? jsonNode.get(key).asInt() : null;
  }

  public Boolean parseNullableBoolean(JsonNode jsonNode, String key) {
    return hasKey(jsonNode, key) ? jsonNode.get(key).asBoolean() : null;
  }

  public Long parseNullableLong(JsonNode jsonNode, String key) {
    return hasKey(jsonNode, key) ? jsonNode.get(key).asLong() : null;
  }

  public Float parseNullableFloat(JsonNode jsonNode, String key) {
    // Uses the same comma handling as parseFloat, but the NumberFormatException from Float.valueOf
    // is not caught, so unparsable text reaches the caller.
    return hasKey(jsonNode, key) ? Float.valueOf(jsonNode.get(key).asText().replace(",", ".")) : null;
  }

  public Double parseNullableDouble(JsonNode jsonNode, String key) {
    return hasKey(jsonNode, key) ? jsonNode.get(key).asDouble() : null;
  }

  public Character parseNullableChar(JsonNode jsonNode, String key) {
    Character value = null;
    if (hasKey(jsonNode, key)) {
      value = jsonNode.get(key).asText().charAt(0);
    }
    return value;
  }

  /**
   * Unwraps like parseString and lets ParseException reach the caller instead of returning null.
   */
  public Date parseDate(JsonNode jsonNode, String key) throws ParseException, IOException {
    Date result = null;
    String dateStr = parseString(jsonNode, key);
    if (!StringHelper.isEmpty(dateStr)) {
      result = DateHelper.getDefaultDateFormat().parse(dateStr);
    }

    return result;
  }

  public String formatDate(Date value) {
    String result = null;
    if (value != null) {
      result = DateHelper.getDefaultDateFormat().format(value);
    }
    return result;
  }

  public String format(String value) {
    return value;
  }

  public String format(long value) {
    return String.valueOf(value);
  }

  public String format(boolean value) {
    return String.valueOf(value);
  }

  public String format(byte[] value) {
    return Base64.encodeToString(value, Base64.DEFAULT);
  }

  public String format(char value) {
    return Character.toString(value);
  }

  /**
   * Writes the integer from getIntValue rather than the enum name that JsonHelper uses.
   */
  public <TEnum extends Enum<TEnum>> int format(EnumValueBase value) {
    return value.getIntValue();
  }

  /**
   * Parses a whole JSON array text, such as "[1, 2]", into a list of longs. The anonymous
   * TypeReference subclass carries the element type that erasure would otherwise drop.
   */
  public List<Long> parseLongList(String json) throws IOException {
    return getMapper().readValue(json, new TypeReference<List<Long>>(){});
  }

  /**
   * Keeps null as null, where String.valueOf would give the text "null".
   */
  public String format(Double value) {
    return value == null ? null : String.valueOf(value);
  }

  public String format(Date value) {
    return formatDate(value);
  }

  public String format(UUID value) {
    return value.toString();
  }

  public JSONArray format(List<Long> value) {
    return new JSONArray(value);
  }

  public String format(Float value) {
    return value == null ? null : String.valueOf(value);
  }

  public ArrayNode toJsonArray(List<Integer> ids) {
    ArrayNode arrayNode = mapper.createArrayNode();
    for (int i = 0; i < ids.size(); i++) {
      arrayNode.add(mapper.createArrayNode().add(ids.get(i)));
    }
    return arrayNode;
  }

}
