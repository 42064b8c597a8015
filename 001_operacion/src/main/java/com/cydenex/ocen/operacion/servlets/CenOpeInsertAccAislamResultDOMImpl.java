/*
 * Builds the response document for an insert operation. initialize creates a fresh holder object,
 * attaches a structure arranger to it and binds the arranger to the document's root element; after
 * that, the setters hand values to the holder. The session setters first update the inherited
 * result state and then rebuild the holder's session with one value swapped, so the two stay in
 * step. Values should be set only once the final document is in place, because setDocument throws
 * the holder away.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeInsertAccAislamResultDOMImpl extends ResultDOMImpl implements ICenOpeInsertAccAislamResult {

/**
 * Holds every value of this result; each initialize call creates a new instance, so nothing
 * written before a setDocument call survives it.
 */
private ICenOpeInsertAccAislamResult.__CenOpeInsertAccAislam__ mainObject;
   
  /**
   * initialize runs right after the superclass constructor, so getDocument() must already return a
   * document here or reading its root element fails.
   */
  public CenOpeInsertAccAislamResultDOMImpl() throws isf.servlets.InvalidResult{
    initialize();
  }
  
  public CenOpeInsertAccAislamResultDOMImpl(Document document)
  throws isf.servlets.InvalidResult{
    super(document);
    initialize();
  }
  
  /**
   * Final, so a subclass cannot skip the re-initialisation that rebinds a new holder and arranger
   * to the new document's root element.
   */
  public final void setDocument(Document document) {
    super.setDocument(document);
    initialize();
  }
  
  /**
   * The arranger is stored in the holder because validateMandatoryFields later reads it back from
   * there and casts it to StructureArrangerDOMImpl.
   */
  private void initialize(){
    mainObject = new ICenOpeInsertAccAislamResult.__CenOpeInsertAccAislam__();
    final StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
    mainObject.writeArranger(arranger);
    arranger.setSourceNode(getDocument().getDocumentElement());
  }
  
  /**
   * The superclass is updated first, so an InvalidResult thrown there leaves the holder's session
   * unchanged. The session is rebuilt, not edited: the user, country, profile, method, session id,
   * authority id and IP address are copied from the current one, and par goes into the language
   * slot. readSession must return a session, because its getters are called directly on the
   * result.
   */
  public void setLanguage(final isf.servlets.Language par) throws isf.servlets.InvalidResult{
    super.setLanguage(par);
    mainObject.writeSession(new isf.servlets.Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), 
                                       par,  mainObject.readSession().getProfile(),
                                       mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(),
                                       mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
  }
  
  /**
   * Same rebuild, with par in the country slot, second of the eight.
   */
  public void setCountry(final isf.servlets.Country par) throws isf.servlets.InvalidResult{
    super.setCountry(par);
    mainObject.writeSession(new isf.servlets.Session(mainObject.readSession().getUser(), par, 
                                       mainObject.readSession().getLanguage(),  mainObject.readSession().getProfile(),
                                       mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(),
                                       mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
  }
  
  /**
   * Same rebuild, with par in the method slot, fifth.
   */
  public void setMethod(final isf.servlets.Method par) throws isf.servlets.InvalidResult{
    super.setMethod(par);
    mainObject.writeSession(new isf.servlets.Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), 
                                       mainObject.readSession().getLanguage(),  mainObject.readSession().getProfile(),
                                       par, mainObject.readSession().getSessionId(),
                                       mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
  }
  
  /**
   * Same rebuild, with par in the user slot, first.
   */
  public void setUser(final isf.servlets.User par) throws isf.servlets.InvalidResult{
    super.setUser(par);
    mainObject.writeSession(new isf.servlets.Session(par, mainObject.readSession().getCountry(), 
                                       mainObject.readSession().getLanguage(),  mainObject.readSession().getProfile(),
                                       mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(),
                                       mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
  }

  /**
   * Same rebuild, with par in the profile slot, fourth.
   */
  public void setProfile(final isf.servlets.Profile par) throws isf.servlets.InvalidResult{
    super.setProfile(par);
    mainObject.writeSession(new isf.servlets.Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), 
                                       mainObject.readSession().getLanguage(),  par,
                                       mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(),
                                       mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
  }
  
  /**
   * Same rebuild, with par in the session id slot, sixth.
   */
  public void setSessionId(final String par) throws isf.servlets.InvalidResult{
    super.setSessionId(par);
    mainObject.writeSession(new isf.servlets.Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), 
                                       mainObject.readSession().getLanguage(),  mainObject.readSession().getProfile(),
                                       mainObject.readSession().getMethod(), par,
                                       mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
  }
  
  /**
   * Same rebuild, with par in the authority id slot, seventh; each of these setters copies the IP
   * address and none replaces it.
   */
  public void setSessionAuthorityId(final String par) throws isf.servlets.InvalidResult{
    super.setSessionAuthorityId(par);
    mainObject.writeSession(new isf.servlets.Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), 
                                       mainObject.readSession().getLanguage(),  mainObject.readSession().getProfile(),
                                       mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(),
                                       par, mainObject.readSession().getIPAddress()));
  }
  
/**
 * The cast holds as long as the holder still keeps the arranger written by initialize.
 */
public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
  ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
}
    /**
     * Appends one value to the holder's set list; removeSet below drops an entry by position, and
     * the holder decides how an index is checked.
     */
    public void addSet(final long mySet)
    throws isf.servlets.InvalidResult{
        mainObject.addSet(mySet);
    }
    public void removeSet(final int index)
    throws isf.servlets.InvalidResult{
        mainObject.removeSet(index);
    }
    
    public void setOptimistLock(final long myOptimistLock)
    throws isf.servlets.InvalidResult{
        mainObject.setOptimistLock(myOptimistLock);
    }
    
}
