package pt.ixvilix.libdummy.dummy;

import com.thedeanda.lorem.LoremIpsum;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import pt.ixvilix.libdummy.enumeration.ImageType;

/**
 * Dummy data generator.
 * A Singleton.
 */
public class DummyBase {

    /**
     * Filled by MessageFormat in order: width, height, image category, giving path segments such
     * as 720/1080/cats/.
     */
    private static final String IMAGES_URL = "http://lorempixel.com/{0}/{1}/{2}/";

    private static DummyBase instance;

    /**
     * LoremIpsum instance.
     */
    LoremIpsum loremIpsum;

    /**
     * Random instance.
     */
    Random random;

    private DummyBase(){
        loremIpsum = LoremIpsum.getInstance();
        random = new Random();
    }

    /**
     * Created on the first call. Every later call returns the same instance, so all callers share
     * one LoremIpsum and one Random.
     */
    public static DummyBase getInstance(){
        if(instance == null){
            instance = new DummyBase();
        }
        return instance;
    }

    /**
     * Gets LoremIpsum instance.
     *
     * @return LoremIpsum LoremIpsum instance.
     */
    public LoremIpsum getGenerator(){
        return loremIpsum;
    }

    /**
     * Gets Random instance.
     *
     * @return Random Random instance.
     */
    public Random getRandom(){
        return random;
    }

    /**
     * Generates a List of Integer.
     *
     * @param listSize Size of the List to generate.
     * @param maxRange Max range of values.
     * @param isUnique The resulting list must have unique values if true.
     * @return List of Integers.
     */
    public List<Integer> getRandomIntList(int listSize, int maxRange, boolean isUnique){
        Integer rndNumber;
        List<Integer> rndIntList = new ArrayList<>();

        while (rndIntList.size() < listSize){
            if(isUnique){
                // On the unique path the value comes from the full int range, and maxRange is not
                // used.
                rndNumber = random.nextInt();
            } else {
                // Gives values in 1..maxRange, e.g. maxRange 10 gives 1..10. Random.nextInt throws
                // IllegalArgumentException when maxRange is zero or negative.
                rndNumber = random.nextInt(maxRange) + 1;
            }

            rndIntList.add(rndNumber);
        }

        return rndIntList;
    }

    /**
     * Generates a List of Ids.
     *
     * @param listSize Size of the List to generate.
     * @param maxRange Max range of values.
     * @param isUnique The resulting list must have unique values if true.
     * @return List of Ids.
     */
    public List<Integer> getRandomIdsList(int listSize, int maxRange, boolean isUnique){
        Integer rndNumber;
        List<Integer> rndIntList = new ArrayList<>();

        while (rndIntList.size() < listSize){
            if(isUnique){
                rndNumber = random.nextInt();
            } else {
                rndNumber = random.nextInt(maxRange) + 1;
            }

            // Math.abs makes every value non-negative except Integer.MIN_VALUE, which stays
            // negative because its absolute value overflows int.
            rndIntList.add(Math.abs(rndNumber));
        }

        return rndIntList;
    }

    /**
     * Generates a list of Random Longs.
     *
     * @param listSize Size of the list to generate
     * @param maxRange Max range of values.
     * @param isUnique Generates the item in a unique way.
     * @return List with list of randoms longs.
     */
    public List<Long> getRandomLongList(int listSize, long maxRange, boolean isUnique){
        Long rndNumber;
        List<Long> rndLongList = new ArrayList<>();

        while (rndLongList.size() < listSize){
            if(isUnique){
                rndNumber = random.nextLong();
            } else {
                // nextDouble is in [0,1), and (long) truncates toward zero. For example, 0.75 *
                // 10 = 7.5 becomes 7, so a positive maxRange gives 0..maxRange-1. Zero or negative
                // maxRange does not throw.
                rndNumber = (long) (random.nextDouble() * maxRange);
            }

            rndLongList.add(rndNumber);
        }

        return rndLongList;
    }

    /**
     * Generates a list of Strings.
     *
     * @param listSize Size of the List to generate.
     * @param isUnique The resulting list must have unique values if true.
     * @return List<String> List of Strings.
     */
    public List<String> getRandomStringList(int listSize, boolean isUnique){
        List<String> rndStringList = new ArrayList<>();

        // Loops until listSize entries are held. On the unique path a word already in the list is
        // discarded and another is drawn.
        while (rndStringList.size() < listSize){
            String rndString = getRandomString(1);
            if(isUnique){
                if(!rndStringList.contains(rndString)){
                    rndStringList.add(rndString);
                }
            } else {
                rndStringList.add(rndString);
            }

        }

        return rndStringList;
    }

    /**
     * Generates a random address.
     *
     * @return String Random address.
     */
    public String getRandomAddress(){
        String street = loremIpsum.getTitle(1);

        return street + ", " + loremIpsum.getZipCode()
                + ", " + loremIpsum.getCity()
                + ", " + loremIpsum.getCountry() + ".";
    }

    /**
     * Generates random paragraphs between a minimum and maximum value.
     *
     * @param min Minimum value.
     * @param max Maximum value.
     * @return Random paragraphs.
     */
    public String getRandomParagraphs(int min, int max){
        return loremIpsum.getParagraphs(min, max);
    }

    /**
     * Generates a random fictional name.
     *
     * @return String Name
     */
    public String getRandomPersonName(){
        return loremIpsum.getName();
    }

    /**
     * Generates a random fictional female name.
     * @return String Female name
     */
    public String getRandomFemalePersonName(){
        return loremIpsum.getNameFemale();
    }

    /**
     * Generates a random fictional male name.
     * @return String Male name
     */
    public String getRandomMalePersonName(){
        return loremIpsum.getNameMale();
    }

    /**
     * Generates a random fictional person full name ex: NameOrg SurnameOrg.
     * @return String Full name
     */
    public String getRandomFullPersonName(){
        return loremIpsum.getFirstName() + " " + loremIpsum.getLastName();
    }

    /**
     * Generates a random fictional email address.
     *
     * @return String Email address.
     */
    public String getRandomEmail(){
        return loremIpsum.getEmail();
    }

    /**
     * Generates a random city name.
     *
     * @return String City name.
     */
    public String getRandomCity(){
        return loremIpsum.getCity();
    }

    /**
     * Generates a random string with the given wordCount.
     *
     * @param wordCount Number of words.
     * @return String with random words.
     */
    public String getRandomString(int wordCount){
        return loremIpsum.getWords(wordCount);
    }

    /**
     * Generates a random double between min range and max range.
     *
     * @param minRange Minimum double range.
     * @param maxRange Maximum double range.
     * @return Random double between ranges.
     */
    public double getRandomDouble(double minRange, double maxRange){
        // Uniform in [minRange, maxRange). For example, 2 + (5 - 2) * 0.5 = 3.5. If minRange >
        // maxRange, the result lies in (maxRange, minRange].
        return minRange + (maxRange - minRange) * random.nextDouble();
    }

    /**
     * Generates a random long.
     *
     * @return Long with random long value.
     */
    public long getRandomLong(){
        // Uses a fresh Random on each call, not the shared instance.
        return new Random().nextLong();
    }

    /**
     * Generates a random int.
     *
     * @return Int with random int value.
     */
    public int getRandomInt(){
        // Uses a fresh Random on each call, not the shared instance.
        return new Random().nextInt();
    }

    /**
     * Generates a random int between two values.
     * @param min Lower limit.
     * @param max Higher limit.
     * @return int with random int value.
     */
    public int getRandomInt(int min, int max) {
        // Both bounds are inclusive: min 3, max 5 gives nextInt(3) + 3, so 3..5. Throws
        // IllegalArgumentException when max < min.
        return getRandom().nextInt((max - min) + 1) + min;
    }

    /**
     * Generates a random int with defined character length.
     * @param charLength Character length of the number.
     * @return int with random int value.
     */
    public int getRandomInt(int charLength) {
        // Returns rnd between chars lowest number (ex: if 3 = 100)
        // and the higher number for the charLength (ex: if 3 = 999)
        return (charLength < 1 ? 0 : getRandom().nextInt((int)
                Math.pow(10, charLength-1) * 9) +
                (int) Math.pow(10, charLength-1));
    }

    /**
     * Generates a random java.util.UUID.
     * @return UUID with random UUID value.
     */
    public UUID getRandomUUID() {
        return UUID.randomUUID();
    }

    /**
     * Generates a random phone number.
     *
     * @return String with a phone number.
     */
    public String getRandomPhoneNumber(){
        return loremIpsum.getPhone();
    }

    /**
     * Generates a list of days between two dates.
     *
     * @param listSize Size of the List to generate.
     * @param startDateValue The initial date as String
     * @param endDateValue The final date as String
     * @param simpleDateFormatValue Format of the start/end date Strings
     * @return List of Date's.
     */
    public List<Date> getDaysBetweenDates(int listSize,
                                          String startDateValue, String endDateValue,
                                          SimpleDateFormat simpleDateFormatValue) throws ParseException {
        SimpleDateFormat formatter;
        // A null format selects dd/MM/yyyy for both date strings.
        if(simpleDateFormatValue!=null){
            formatter = simpleDateFormatValue;
        } else {
            formatter = new SimpleDateFormat("dd/MM/yyyy");
        }

        // Throws ParseException when the text does not match. SimpleDateFormat is lenient by
        // default, so out-of-range fields roll over into the next unit.
        Date startDate = formatter.parse(startDateValue);
        Date endDate = formatter.parse(endDateValue);

        List<Date> dates = new ArrayList<>();

        //Default
        Calendar calendar = new GregorianCalendar();
        // The time of day from the parsed start date is kept, so entries are whole calendar days
        // apart at that time.
        calendar.setTime(startDate);

        // Continues while either condition holds. The result covers every day from start to before
        // end and has at least listSize entries. Start equal to end with listSize 3 gives three
        // consecutive days; a 5-day span with listSize 2 gives 5 entries.
        while (calendar.getTime().before(endDate) || dates.size() < listSize) {
            dates.add(calendar.getTime());
            calendar.add(Calendar.DATE, 1);
        }

        return dates;

    }

    /**
     * Generates a random url.
     *
     * @return String with a url.
     */
    public String getRandomUrl(){
        return loremIpsum.getUrl();
    }

    /**
     * Generates a image url with specific width, height and type.
     *
     * @return String with a url.
     */
    public String getImageUrl(int width, int height, ImageType imageType) {
        // Zero or negative sizes fall back to 720 x 1080.
        int mWidth = width > 0 ? width : 720;
        int mHeight = height > 0 ? height : 1080;
        String mImageType;
        // A null imageType throws NullPointerException here. IMAGE_TYPE_ABSTRACT, and any constant
        // without a case, maps to "abstract".
        switch (imageType) {
            case IMAGE_TYPE_CATS:
                mImageType = "cats";
                break;
            case IMAGE_TYPE_CITY:
                mImageType = "city";
                break;
            case IMAGE_TYPE_FOOD:
                mImageType = "food";
                break;
            case IMAGE_TYPE_NIGHTLIFE:
                mImageType = "nightlife";
                break;
            case IMAGE_TYPE_FASHION:
                mImageType = "fashion";
                break;
            case IMAGE_TYPE_PEOPLE:
                mImageType = "people";
                break;
            case IMAGE_TYPE_NATURE:
                mImageType = "nature";
                break;
            case IMAGE_TYPE_SPORTS:
                mImageType = "sports";
                break;
            case IMAGE_TYPE_TECHNICS:
                mImageType = "technics";
                break;
            case IMAGE_TYPE_TRANSPORT:
                mImageType = "transport";
                break;
            case IMAGE_TYPE_BUSINESS:
                mImageType = "business";
                break;
            case IMAGE_TYPE_ANIMALS:
                mImageType = "animals";
                break;
            default:
                mImageType = "abstract";
                break;
        }
        // String.valueOf keeps MessageFormat from applying locale number formatting, which would
        // insert grouping separators such as "1,080".
        return MessageFormat.format(IMAGES_URL, String.valueOf(mWidth), String.valueOf(mHeight), mImageType);
    }

    /**
     * Generates a image url with specific width, height and random type.
     *
     * @return String with a url.
     */
    public String getRandomImageUrl(int width, int height) {
        int mWidth = width > 0 ? width : 720;
        int mHeight = height > 0 ? height : 1080;
        String mImageType;
        // Each ImageType constant is equally likely, so "abstract" comes up 1 time in 13.
        switch (randomEnum(ImageType.class)) {
            case IMAGE_TYPE_CATS:
                mImageType = "cats";
                break;
            case IMAGE_TYPE_CITY:
                mImageType = "city";
                break;
            case IMAGE_TYPE_FOOD:
                mImageType = "food";
                break;
            case IMAGE_TYPE_NIGHTLIFE:
                mImageType = "nightlife";
                break;
            case IMAGE_TYPE_FASHION:
                mImageType = "fashion";
                break;
            case IMAGE_TYPE_PEOPLE:
                mImageType = "people";
                break;
            case IMAGE_TYPE_NATURE:
                mImageType = "nature";
                break;
            case IMAGE_TYPE_SPORTS:
                mImageType = "sports";
                break;
            case IMAGE_TYPE_TECHNICS:
                mImageType = "technics";
                break;
            case IMAGE_TYPE_TRANSPORT:
                mImageType = "transport";
                break;
            case IMAGE_TYPE_BUSINESS:
                mImageType = "business";
                break;
            case IMAGE_TYPE_ANIMALS:
                mImageType = "animals";
                break;
            default:
                mImageType = "abstract";
                break;
        }
        return MessageFormat.format(IMAGES_URL, String.valueOf(mWidth), String.valueOf(mHeight), mImageType);
    }

    /**
     * Generates a random enumerator of the given type
     *
     * @param c Enum class
     * @return generic enum value
     */
    public <T extends Enum<?>> T randomEnum(Class<T> c){
        // An enum with no constants makes nextInt(0) throw IllegalArgumentException.
        int x = random.nextInt(c.getEnumConstants().length);
        return c.getEnumConstants()[x];
    }
}
