/*
 * Registers the package's XML-bound classes with JAXB. The XmlRegistry annotation, together with
 * the XmlSeeAlso reference on AmpPortType, lets a JAXBContext learn the result and nested types
 * from the return types of these create methods. Each method constructs a new instance in its
 * default state: null references, and zero for primitive fields. Callers must fill in the fields
 * themselves. The factory holds no state, so one instance can be shared or a new one made for each
 * use.
 */
package com.renbera.api;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.renbera.api package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * JAXB instantiates the registry reflectively, so a public no-argument constructor has to
     * remain.
     */
    public ObjectFactory() {
    }

    public Marker createMarker() {
        return new Marker();
    }

    public Maps createMaps() {
        return new Maps();
    }

    public Thing createThing() {
        return new Thing();
    }

    public Image createImage() {
        return new Image();
    }

    /**
     * The returned Module has moduleOrder 0 and null in every reference field, including those
     * marked required such as moduleId; the required flag does not populate anything.
     */
    public Module createModule() {
        return new Module();
    }

    public CallNumber createCallNumber() {
        return new CallNumber();
    }

    public Apps createApps() {
        return new Apps();
    }

    public EventCategory createEventCategory() {
        return new EventCategory();
    }

    /**
     * Home is the result type of the setup operation, whose action is urn:amp#home.
     */
    public Home createHome() {
        return new Home();
    }

    public Properties createProperties() {
        return new Properties();
    }

    public WallPostList createWallPostList() {
        return new WallPostList();
    }

    public MediaMusics createMediaMusics() {
        return new MediaMusics();
    }

    public Rewards createRewards() {
        return new Rewards();
    }

    public MediaBook createMediaBook() {
        return new MediaBook();
    }

    public Event createEvent() {
        return new Event();
    }

    public NumberList createNumberList() {
        return new NumberList();
    }

    public RewardPoints createRewardPoints() {
        return new RewardPoints();
    }

    public Url createUrl() {
        return new Url();
    }

    public ContactDetails createContactDetails() {
        return new ContactDetails();
    }

    public CategoryItems createCategoryItems() {
        return new CategoryItems();
    }

    public MediaStreamings createMediaStreamings() {
        return new MediaStreamings();
    }

    public ThingsList createThingsList() {
        return new ThingsList();
    }

    public DetailValues createDetailValues() {
        return new DetailValues();
    }

    public MediaBooks createMediaBooks() {
        return new MediaBooks();
    }

    public MediaMusic createMediaMusic() {
        return new MediaMusic();
    }

    /**
     * ImageSingle is the result type of the image operation; ImageThumbSingle further down serves
     * imageThumb the same way.
     */
    public ImageSingle createImageSingle() {
        return new ImageSingle();
    }

    public Category createCategory() {
        return new Category();
    }

    public Things createThings() {
        return new Things();
    }

    public RewardProgress createRewardProgress() {
        return new RewardProgress();
    }

    public PictureThumbs createPictureThumbs() {
        return new PictureThumbs();
    }

    public PhysicalAddress createPhysicalAddress() {
        return new PhysicalAddress();
    }

    public Links createLinks() {
        return new Links();
    }

    public RewardHistory createRewardHistory() {
        return new RewardHistory();
    }

    public App createApp() {
        return new App();
    }

    public WallPosts createWallPosts() {
        return new WallPosts();
    }

    public Contact createContact() {
        return new Contact();
    }

    public Map createMap() {
        return new Map();
    }

    public Modules createModules() {
        return new Modules();
    }

    /**
     * PostWall is the reply type of postWall; building one here does not contact the service.
     */
    public PostWall createPostWall() {
        return new PostWall();
    }

    public Detail createDetail() {
        return new Detail();
    }

    public Property createProperty() {
        return new Property();
    }

    public ItemDetails createItemDetails() {
        return new ItemDetails();
    }

    public WallPost createWallPost() {
        return new WallPost();
    }

    public EventList createEventList() {
        return new EventList();
    }

    public ImageThumbSingle createImageThumbSingle() {
        return new ImageThumbSingle();
    }

    public MediaStreaming createMediaStreaming() {
        return new MediaStreaming();
    }

    public RewardDetails createRewardDetails() {
        return new RewardDetails();
    }

    public RewardHistoryItem createRewardHistoryItem() {
        return new RewardHistoryItem();
    }

    public Backgrounds createBackgrounds() {
        return new Backgrounds();
    }

    /**
     * Backgrounds and Push inside the new Info start as null even though they are marked required;
     * build them with createBackgrounds and createPush and set them when a complete object is
     * needed.
     */
    public Info createInfo() {
        return new Info();
    }

    public Categories createCategories() {
        return new Categories();
    }

    public Count createCount() {
        return new Count();
    }

    public ImageThumb createImageThumb() {
        return new ImageThumb();
    }

    public UrlList createUrlList() {
        return new UrlList();
    }

    public Markers createMarkers() {
        return new Markers();
    }

    public Events createEvents() {
        return new Events();
    }

    /**
     * A new Notification has record 0, which cannot be told apart from an explicit 0 because the
     * field is a primitive int.
     */
    public Notification createNotification() {
        return new Notification();
    }

    public Link createLink() {
        return new Link();
    }

    public Push createPush() {
        return new Push();
    }

    /**
     * Notifications is the result type of the notifications operation.
     */
    public Notifications createNotifications() {
        return new Notifications();
    }

}
