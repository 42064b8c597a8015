/*
 * Builds the response for the validation configuration insert, holding two result lists and the
 * session. initialize creates the holder and attaches an arranger bound to the document's root
 * element. The add and remove methods change the holder's lists, and the session setters keep the
 * holder's session in step with the inherited result state by rebuilding it with one value
 * replaced. Calling setDocument starts over with a new holder.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeInsertConValidDatosResultDOMImpl extends ResultDOMImpl implements ICenOpeInsertConValidDatosResult {

/**
 * Created again on each initialize, so list entries and session values set before setDocument are
 * not kept.
 */
private ICenOpeInsertConValidDatosResult.__CenOpeInsertConValidDatos__ mainObject;
   
  /**
   * initialize needs getDocument() to return a document right after the superclass constructor;
   * otherwise reading the root element fails.
   */
  public CenOpeInsertConValidDatosResultDOMImpl() throws isf.servlets.InvalidResult{
    initialize();
  }
  
  public CenOpeInsertConValidDatosResultDOMImpl(Document document)
  throws isf.servlets.InvalidResult{
    super(document);
    initialize();
  }
  
  public final void setDocument(Document document) {
    super.setDocument(document);
    initialize();
  }
  
  /**
   * The arranger is stored in the holder because validateMandatoryFields later reads it back from
   * there and casts it to StructureArrangerDOMImpl.
   */
  private void initialize(){
    mainObject = new ICenOpeInsertConValidDatosResult.__CenOpeInsertConValidDatos__();
    final StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
    mainObject.writeArranger(arranger);
    arranger.setSourceNode(getDocument().getDocumentElement());
  }
  
  /**
   * Superclass state is updated first, so an InvalidResult thrown there leaves the holder's
   * session unchanged. The holder's session is never edited in place: a new Session is built from
   * the eight current values, with par in the language slot, the third. readSession must return a
   * session, because its getters are called directly.
   */
  public void setLanguage(final isf.servlets.Language par) throws isf.servlets.InvalidResult{
    super.setLanguage(par);
    mainObject.writeSession(new isf.servlets.Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), 
                                       par,  mainObject.readSession().getProfile(),
                                       mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(),
                                       mainObject.readSession().getSessionAuthorityId(), mainObject.readSession().getIPAddress()));
  }
  
  /**
   * Same rebuild, with par in the country slot, second of eight.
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
   * Same rebuild, with par in the authority id slot, seventh; every one of these setters copies
   * the IP address in the eighth slot, and none replaces it.
   */
  public void setSessionAuthorityId(final String par) throws isf.servlets.InvalidResult{
    super.setSessionAuthorityId(par);
    mainObject.writeSession(new isf.servlets.Session(mainObject.readSession().getUser(), mainObject.readSession().getCountry(), 
                                       mainObject.readSession().getLanguage(),  mainObject.readSession().getProfile(),
                                       mainObject.readSession().getMethod(), mainObject.readSession().getSessionId(),
                                       par, mainObject.readSession().getIPAddress()));
  }
  
public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
  ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
}
    /**
     * Adds one entry to the holder's measure results; removeListResultMeasures drops one by index,
     * and the holder decides how the index is checked.
     */
    public void addListResultMeasures(final ListResultMeasures myListResultMeasures)
    throws isf.servlets.InvalidResult{
        mainObject.addListResultMeasures(myListResultMeasures);
    }
    public void removeListResultMeasures(final int index)
    throws isf.servlets.InvalidResult{
        mainObject.removeListResultMeasures(index);
    }
    
    /**
     * The same add and remove pair for the aggregator results, which are kept in a list separate
     * from the measure results.
     */
    public void addListResultAgregator(final ListResultAgregator myListResultAgregator)
    throws isf.servlets.InvalidResult{
        mainObject.addListResultAgregator(myListResultAgregator);
    }
    public void removeListResultAgregator(final int index)
    throws isf.servlets.InvalidResult{
        mainObject.removeListResultAgregator(index);
    }
    
}
