/*
 * Declares the remote operations as an RPC-style SOAP endpoint interface. A proxy obtained from
 * Amp implements it, marshals each argument as a named message part and unmarshals the part named
 * return into a result class known through ObjectFactory. Most operations begin with app, key and
 * dev, and most then carry start, limit and record integers; query, user or post fields are added
 * where an operation needs them. The annotations set the SOAPAction and, where no operationName is
 * given, the method name becomes the wire operation name. Renaming such a method or reordering any
 * parameters therefore changes the messages the server receives.
 */
package com.renbera.api;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * With RPC style each call is wrapped in an element named after the operation, and the parameters
 * sit inside it as parts in declaration order, so the order of the parameters below is part of the
 * wire contract.
 */
@WebService(targetNamespace = "https://dev.vendor.example/api/", name = "ampPortType")
@XmlSeeAlso({ObjectFactory.class})
@SOAPBinding(style = SOAPBinding.Style.RPC)
public interface AmpPortType {

    // No operationName is set, so the operation is named categories after the method; start, limit
    // and record are primitive ints and are therefore always sent, as 0 when the caller passes
    // nothing else.
    @WebResult(name = "return", partName = "return")
    @WebMethod(action = "urn:amp#categories")
    public com.renbera.api.Categories categories(
        @WebParam(partName = "app", name = "app")
        int app,
        @WebParam(partName = "key", name = "key")
        java.lang.String key,
        @WebParam(partName = "dev", name = "dev")
        java.lang.String dev,
        @WebParam(partName = "start", name = "start")
        int start,
        @WebParam(partName = "limit", name = "limit")
        int limit,
        @WebParam(partName = "record", name = "record")
        int record,
        @WebParam(partName = "query", name = "query")
        java.lang.String query
    );

    // Same seven parts in the same order as categories; only the action, operation name and result
    // type differ.
    @WebResult(name = "return", partName = "return")
    @WebMethod(action = "urn:amp#events")
    public com.renbera.api.Events events(
        @WebParam(partName = "app", name = "app")
        int app,
        @WebParam(partName = "key", name = "key")
        java.lang.String key,
        @WebParam(partName = "dev", name = "dev")
        java.lang.String dev,
        @WebParam(partName = "start", name = "start")
        int start,
        @WebParam(partName = "limit", name = "limit")
        int limit,
        @WebParam(partName = "record", name = "record")
        int record,
        @WebParam(partName = "query", name = "query")
        java.lang.String query
    );

    // The operation name defaults to the method name image, while the SOAPAction header carries
    // image_single; the two are independent, so renaming this method alone changes the operation
    // the server sees.
    @WebResult(name = "return", partName = "return")
    @WebMethod(action = "urn:amp#image_single")
    public com.renbera.api.ImageSingle image(
        @WebParam(partName = "app", name = "app")
        int app,
        @WebParam(partName = "key", name = "key")
        java.lang.String key,
        @WebParam(partName = "dev", name = "dev")
        java.lang.String dev,
        @WebParam(partName = "start", name = "start")
        int start,
        @WebParam(partName = "limit", name = "limit")
        int limit,
        @WebParam(partName = "record", name = "record")
        int record
    );

    // No query part here; these six parts, app, key, dev, start, limit and record, form the
    // sequence shared by maps, notifications, wallPosts, the media and thumbnail operations, and
    // image.
    @WebResult(name = "return", partName = "return")
    @WebMethod(action = "urn:amp#links")
    public com.renbera.api.Links links(
        @WebParam(partName = "app", name = "app")
        int app,
        @WebParam(partName = "key", name = "key")
        java.lang.String key,
        @WebParam(partName = "dev", name = "dev")
        java.lang.String dev,
        @WebParam(partName = "start", name = "start")
        int start,
        @WebParam(partName = "limit", name = "limit")
        int limit,
        @WebParam(partName = "record", name = "record")
        int record
    );

    // The operation name maps comes from the method name, since no operationName is given.
    @WebResult(name = "return", partName = "return")
    @WebMethod(action = "urn:amp#maps")
    public com.renbera.api.Maps maps(
        @WebParam(partName = "app", name = "app")
        int app,
        @WebParam(partName = "key", name = "key")
        java.lang.String key,
        @WebParam(partName = "dev", name = "dev")
        java.lang.String dev,
        @WebParam(partName = "start", name = "start")
        int start,
        @WebParam(partName = "limit", name = "limit")
        int limit,
        @WebParam(partName = "record", name = "record")
        int record
    );

    // Also named by its method, so notifications is the wire operation; the result comes back as a
    // Notifications object.
    @WebResult(name = "return", partName = "return")
    @WebMethod(action = "urn:amp#notifications")
    public com.renbera.api.Notifications notifications(
        @WebParam(partName = "app", name = "app")
        int app,
        @WebParam(partName = "key", name = "key")
        java.lang.String key,
        @WebParam(partName = "dev", name = "dev")
        java.lang.String dev,
        @WebParam(partName = "start", name = "start")
        int start,
        @WebParam(partName = "limit", name = "limit")
        int limit,
        @WebParam(partName = "record", name = "record")
        int record
    );

    // Has no record part; fn, ln, fbID, post and img follow limit in that order. The explicit
    // operationName lets the Java name differ from post_wall on the wire.
    @WebResult(name = "return", partName = "return")
    @WebMethod(action = "urn:amp#post_wall", operationName = "post_wall")
    public com.renbera.api.PostWall postWall(
        @WebParam(partName = "app", name = "app")
        int app,
        @WebParam(partName = "key", name = "key")
        java.lang.String key,
        @WebParam(partName = "dev", name = "dev")
        java.lang.String dev,
        @WebParam(partName = "start", name = "start")
        int start,
        @WebParam(partName = "limit", name = "limit")
        int limit,
        @WebParam(partName = "fn", name = "fn")
        java.lang.String fn,
        @WebParam(partName = "ln", name = "ln")
        java.lang.String ln,
        @WebParam(partName = "fbID", name = "fbID")
        java.lang.String fbID,
        @WebParam(partName = "post", name = "post")
        java.lang.String post,
        @WebParam(partName = "img", name = "img")
        java.lang.String img
    );

    // The explicit operationName keeps the wire name wall_posts while the Java method uses camel
    // case; renaming the method does not affect the message.
    @WebResult(name = "return", partName = "return")
    @WebMethod(action = "urn:amp#wall_posts", operationName = "wall_posts")
    public com.renbera.api.WallPosts wallPosts(
        @WebParam(partName = "app", name = "app")
        int app,
        @WebParam(partName = "key", name = "key")
        java.lang.String key,
        @WebParam(partName = "dev", name = "dev")
        java.lang.String dev,
        @WebParam(partName = "start", name = "start")
        int start,
        @WebParam(partName = "limit", name = "limit")
        int limit,
        @WebParam(partName = "record", name = "record")
        int record
    );

    // Same six shared parts; the operationName media_musics is fixed by the annotation, not by the
    // method name.
    @WebResult(name = "return", partName = "return")
    @WebMethod(action = "urn:amp#media_musics", operationName = "media_musics")
    public com.renbera.api.MediaMusics mediaMusics(
        @WebParam(partName = "app", name = "app")
        int app,
        @WebParam(partName = "key", name = "key")
        java.lang.String key,
        @WebParam(partName = "dev", name = "dev")
        java.lang.String dev,
        @WebParam(partName = "start", name = "start")
        int start,
        @WebParam(partName = "limit", name = "limit")
        int limit,
        @WebParam(partName = "record", name = "record")
        int record
    );

    // Mirrors mediaMusics apart from the action, operation name and MediaStreamings result.
    @WebResult(name = "return", partName = "return")
    @WebMethod(action = "urn:amp#media_streamings", operationName = "media_streamings")
    public com.renbera.api.MediaStreamings mediaStreamings(
        @WebParam(partName = "app", name = "app")
        int app,
        @WebParam(partName = "key", name = "key")
        java.lang.String key,
        @WebParam(partName = "dev", name = "dev")
        java.lang.String dev,
        @WebParam(partName = "start", name = "start")
        int start,
        @WebParam(partName = "limit", name = "limit")
        int limit,
        @WebParam(partName = "record", name = "record")
        int record
    );

    // No operationName is given, so the method name setup becomes the operation name, whereas the
    // action names home and the result is Home. Here user sits between app and key, and there are
    // no paging integers.
    @WebResult(name = "return", partName = "return")
    @WebMethod(action = "urn:amp#home")
    public com.renbera.api.Home setup(
        @WebParam(partName = "app", name = "app")
        int app,
        @WebParam(partName = "user", name = "user")
        java.lang.String user,
        @WebParam(partName = "key", name = "key")
        java.lang.String key,
        @WebParam(partName = "dev", name = "dev")
        java.lang.String dev
    );

    // The operationName image_thumb differs from the action suffix image_thumb_single, so the body
    // element and the SOAPAction header carry different strings.
    @WebResult(name = "return", partName = "return")
    @WebMethod(action = "urn:amp#image_thumb_single", operationName = "image_thumb")
    public com.renbera.api.ImageThumbSingle imageThumb(
        @WebParam(partName = "app", name = "app")
        int app,
        @WebParam(partName = "key", name = "key")
        java.lang.String key,
        @WebParam(partName = "dev", name = "dev")
        java.lang.String dev,
        @WebParam(partName = "start", name = "start")
        int start,
        @WebParam(partName = "limit", name = "limit")
        int limit,
        @WebParam(partName = "record", name = "record")
        int record
    );

    // Explicit operationName picture_thumbs with the six shared parts.
    @WebResult(name = "return", partName = "return")
    @WebMethod(action = "urn:amp#picture_thumbs", operationName = "picture_thumbs")
    public com.renbera.api.PictureThumbs pictureThumbs(
        @WebParam(partName = "app", name = "app")
        int app,
        @WebParam(partName = "key", name = "key")
        java.lang.String key,
        @WebParam(partName = "dev", name = "dev")
        java.lang.String dev,
        @WebParam(partName = "start", name = "start")
        int start,
        @WebParam(partName = "limit", name = "limit")
        int limit,
        @WebParam(partName = "record", name = "record")
        int record
    );

    // Like setup, it puts user second and has no start, limit or record; query is the last part.
    @WebResult(name = "return", partName = "return")
    @WebMethod(action = "urn:amp#rewards")
    public com.renbera.api.Rewards rewards(
        @WebParam(partName = "app", name = "app")
        int app,
        @WebParam(partName = "user", name = "user")
        java.lang.String user,
        @WebParam(partName = "key", name = "key")
        java.lang.String key,
        @WebParam(partName = "dev", name = "dev")
        java.lang.String dev,
        @WebParam(partName = "query", name = "query")
        java.lang.String query
    );

    // Same seven parts as categories and events, ending in query; the operation name comes from
    // the method name.
    @WebResult(name = "return", partName = "return")
    @WebMethod(action = "urn:amp#things")
    public com.renbera.api.Things things(
        @WebParam(partName = "app", name = "app")
        int app,
        @WebParam(partName = "key", name = "key")
        java.lang.String key,
        @WebParam(partName = "dev", name = "dev")
        java.lang.String dev,
        @WebParam(partName = "start", name = "start")
        int start,
        @WebParam(partName = "limit", name = "limit")
        int limit,
        @WebParam(partName = "record", name = "record")
        int record,
        @WebParam(partName = "query", name = "query")
        java.lang.String query
    );

    // Explicit operationName media_books with the six shared parts, returning MediaBooks.
    @WebResult(name = "return", partName = "return")
    @WebMethod(action = "urn:amp#media_books", operationName = "media_books")
    public com.renbera.api.MediaBooks mediaBooks(
        @WebParam(partName = "app", name = "app")
        int app,
        @WebParam(partName = "key", name = "key")
        java.lang.String key,
        @WebParam(partName = "dev", name = "dev")
        java.lang.String dev,
        @WebParam(partName = "start", name = "start")
        int start,
        @WebParam(partName = "limit", name = "limit")
        int limit,
        @WebParam(partName = "record", name = "record")
        int record
    );
}
