/*
 * Builds the XML result document for the Ptcc tipo validation. initialize creates a fresh main
 * structure and binds it to the document root through a writing arranger, and setIndSTT and
 * setIndICS store the two flags in that structure. Each session setter first updates the
 * superclass, then replaces the structure's Session with a copy that differs only in that one
 * field, which keeps the two in step. validateMandatoryFields checks the top structure before the
 * result is used.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.Country;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Profile;
import isf.servlets.ResultDOMImpl;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.User;

import org.w3c.dom.Document;

public class CenOpePtccValidateTipoResultDOMImpl extends ResultDOMImpl implements ICenOpePtccValidateTipoResult{

    public CenOpePtccValidateTipoResultDOMImpl() throws InvalidResult
    {
        super();
        // initialize comes after super(), so getDocument returns the document that the superclass
        // holds.
        this.initialize();
    }

    public CenOpePtccValidateTipoResultDOMImpl(Document document) throws InvalidResult {
        super(document);
        this.initialize();        
    }    
    
    public final void setDocument(Document doc)
    {
        super.setDocument(doc);
        // A new document means a new structure, so any flags and session values written before
        // this call are dropped.
        initialize();                
    }
    
    private void initialize() {
        mainObject = new __CenOpePtccValidateTipo__();
        // The flag pair false, true goes with setSourceNode below, which binds the structure to
        // the root for writing. The request classes use fillFromNode instead.
        StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
        mainObject.writeArranger(arranger);
        // Nothing is read from the document here. The root only becomes the target that later
        // setters write into.
        arranger.setSourceNode(super.getDocument().getDocumentElement());
    }
    
    public void setLanguage(Language l) throws InvalidResult {
         super.setLanguage(l);
        // Session is rebuilt through its eight-argument constructor. Here the other seven values
        // (user, country, profile, method, session id, authority id, IP address) are copied from
        // the current session and only the language is replaced. readSession is called once for
        // each copied field.
        this.mainObject.writeSession(new Session(
         this.mainObject.readSession().getUser(),
         this.mainObject.readSession().getCountry(),
         l,
         this.mainObject.readSession().getProfile(),
         this.mainObject.readSession().getMethod(),
         this.mainObject.readSession().getSessionId(),
         this.mainObject.readSession().getSessionAuthorityId(),
         this.mainObject.readSession().getIPAddress()));
   }
    public void setCountry(Country c) throws InvalidResult {
        super.setCountry(c);
        // The same copy-and-replace as setLanguage, with the new country in the second position.
        this.mainObject.writeSession(new Session(
         this.mainObject.readSession().getUser(),
         c,
         this.mainObject.readSession().getLanguage(),
         this.mainObject.readSession().getProfile(),
         this.mainObject.readSession().getMethod(),
         this.mainObject.readSession().getSessionId(),
         this.mainObject.readSession().getSessionAuthorityId(),
         this.mainObject.readSession().getIPAddress()));
        
    }
    public void setMethod(Method m) throws InvalidResult {
        super.setMethod(m);
        // Only the method, in the fifth position, changes. The other seven values come from the
        // current session.
        this.mainObject.writeSession(new Session(
         this.mainObject.readSession().getUser(),
         this.mainObject.readSession().getCountry(),
         this.mainObject.readSession().getLanguage(),
         this.mainObject.readSession().getProfile(),
         m,
         this.mainObject.readSession().getSessionId(),
         this.mainObject.readSession().getSessionAuthorityId(),
         this.mainObject.readSession().getIPAddress()));
    }
    public void setUser(User u) throws InvalidResult {
        super.setUser(u);
        // The new user goes in the first position. Everything else is copied from the current
        // session.
        this.mainObject.writeSession(new Session(
         u,
         this.mainObject.readSession().getCountry(),
         this.mainObject.readSession().getLanguage(),
         this.mainObject.readSession().getProfile(),
         this.mainObject.readSession().getMethod(),
         this.mainObject.readSession().getSessionId(),
         this.mainObject.readSession().getSessionAuthorityId(),
         this.mainObject.readSession().getIPAddress()));
    }
    
    public void setProfile(Profile p) throws InvalidResult {
        super.setProfile(p);
        // The profile, in the fourth position, is the only value replaced.
        this.mainObject.writeSession(new Session(
         this.mainObject.readSession().getUser(),
         this.mainObject.readSession().getCountry(),
         this.mainObject.readSession().getLanguage(),
         p,
         this.mainObject.readSession().getMethod(),
         this.mainObject.readSession().getSessionId(),
         this.mainObject.readSession().getSessionAuthorityId(),
         this.mainObject.readSession().getIPAddress()));
    }
    
    public void setSessionId(String s) throws InvalidResult {
        super.setSessionId(s);
        // The session id, in the sixth position, is replaced. The authority id and IP address
        // after it are kept.
        this.mainObject.writeSession(new Session(
         this.mainObject.readSession().getUser(),
         this.mainObject.readSession().getCountry(),
         this.mainObject.readSession().getLanguage(),
         this.mainObject.readSession().getProfile(),
         this.mainObject.readSession().getMethod(),
         s,
         this.mainObject.readSession().getSessionAuthorityId(),
         this.mainObject.readSession().getIPAddress()));
    }
    public void setSessionAuthorityId(String s) throws InvalidResult {
        super.setSessionAuthorityId(s);
        // Only the authority id, in the seventh position, is replaced.
        this.mainObject.writeSession(new Session(
         this.mainObject.readSession().getUser(),
         this.mainObject.readSession().getCountry(),
         this.mainObject.readSession().getLanguage(),
         this.mainObject.readSession().getProfile(),
         this.mainObject.readSession().getMethod(),
         this.mainObject.readSession().getSessionId(),
         s,
         this.mainObject.readSession().getIPAddress()));
        
    }
    
    public void validateMandatoryFields() throws MissingMandatoryFieldException,InvalidValueFormatException
    {
        ((StructureArrangerDOMImpl)this.mainObject.readArranger()).validateTopMostStruct();
    }

    public void setIndSTT(boolean data) throws InvalidResult {
        // The flag is stored on the main structure, which initialize has bound to the current
        // document root.
        mainObject.setIndSTT(data);
    }

    public void setIndICS(boolean data) throws InvalidResult {
        // Works like setIndSTT, but for the ICS flag.
        mainObject.setIndICS(data);
    }

    private ICenOpePtccValidateTipoResult.__CenOpePtccValidateTipo__ mainObject=null;    
}
