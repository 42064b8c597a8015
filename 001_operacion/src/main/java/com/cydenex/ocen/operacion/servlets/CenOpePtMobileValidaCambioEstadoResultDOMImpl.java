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

/**
 * Represents the result sent as response by the <code>CenOpePtMobileValidaCambioEstado</code> business service.
 *
 * @see ICenOpePtMobileValidaCambioEstadoResult
 */
public class CenOpePtMobileValidaCambioEstadoResultDOMImpl extends ResultDOMImpl implements ICenOpePtMobileValidaCambioEstadoResult {

	  // ---------------------------------------------------------------------------------------------- Fields

  /**
  * Represents the XML result as a mainObject structure.		
  */
  private __CenOpePtMobileValidaCambioEstado__ mainObject;

  // ---------------------------------------------------------------------------------------------- Constructors

  /**
   * Builds a new instance, creating a whole new XML message.
   */
  public CenOpePtMobileValidaCambioEstadoResultDOMImpl( ) throws InvalidResult {
    super( );
    initialize();
  }

  /**
   * Builds a new instance from an existent XML message.
   */
  public CenOpePtMobileValidaCambioEstadoResultDOMImpl( Document aDocument ) throws InvalidResult {
    super( aDocument );
    initialize();
  }

	// ---------------------------------------------------------------------------------------------- Methods
	
  public final void setDocument( Document aDocument ) {
    super.setDocument( aDocument );
    initialize();
  }

  private void initialize() {
    mainObject = new __CenOpePtMobileValidaCambioEstado__();
    StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl( mainObject, false, true );
    mainObject.writeArranger( arranger );
    arranger.setSourceNode( getDocument().getDocumentElement() );
  }

  /**
   * Sets language attribute to the XML result.
   * The point is that the global <code>Session</code> mainObject must be updated.
   */
  public void setLanguage( Language aLanguage ) throws InvalidResult {
    super.setLanguage( aLanguage );
    mainObject.writeSession( new Session( mainObject.readSession().getUser(),
	                                    mainObject.readSession().getCountry(),
										aLanguage,
 	                                    mainObject.readSession().getProfile(),
	                                    mainObject.readSession().getMethod(),
	                                    mainObject.readSession().getSessionId(),
										mainObject.readSession().getSessionAuthorityId(),
										mainObject.readSession().getIPAddress() ) );
  }
	
  /**
   * Sets country attribute to the XML result.
   * The point is that the global <code>Session</code> mainObject must be updated.
   */
  public void setCountry( Country aCountry ) throws InvalidResult {
    super.setCountry( aCountry );
    mainObject.writeSession( new Session( mainObject.readSession().getUser(),
	                                    aCountry,
	                                    mainObject.readSession().getLanguage(),
 	                                    mainObject.readSession().getProfile(),
	                                    mainObject.readSession().getMethod(),
	                                    mainObject.readSession().getSessionId(),
										mainObject.readSession().getSessionAuthorityId(),
										mainObject.readSession().getIPAddress() ) );
  }
  

  /**
   * Sets method attribute to the XML result.
   * The point is that the global <code>Session</code> mainObject must be updated.
   */
  public void setMethod( Method aMethod ) throws InvalidResult {
    super.setMethod( aMethod );
    mainObject.writeSession( new Session( mainObject.readSession().getUser(),
	                                    mainObject.readSession().getCountry(),
	                                    mainObject.readSession().getLanguage(),
 	                                    mainObject.readSession().getProfile(),
	                                    aMethod,
	                                    mainObject.readSession().getSessionId(),
										mainObject.readSession().getSessionAuthorityId(),
										mainObject.readSession().getIPAddress() ) );
  }
  

  /**
   * Sets user attribute to the XML result.
   * The point is that the global <code>Session</code> mainObject must be updated.
   */
  public void setUser( User aUser ) throws InvalidResult {
    super.setUser( aUser );
    mainObject.writeSession( new Session( aUser,
	                                    mainObject.readSession().getCountry(),
	                                    mainObject.readSession().getLanguage(),
 	                                    mainObject.readSession().getProfile(),
	                                    mainObject.readSession().getMethod(),
	                                    mainObject.readSession().getSessionId(),
										mainObject.readSession().getSessionAuthorityId(),
										mainObject.readSession().getIPAddress() ) );
  }
  

  /**
   * Sets profile attribute to the XML result.
   * The point is that the global <code>Session</code> mainObject must be updated.
   */
  public void setProfile( Profile aProfile ) throws InvalidResult {
    super.setProfile( aProfile );
    mainObject.writeSession( new Session( mainObject.readSession().getUser(),
	                                    mainObject.readSession().getCountry(),
	                                    mainObject.readSession().getLanguage(),
 	                                    aProfile,
	                                    mainObject.readSession().getMethod(),
	                                    mainObject.readSession().getSessionId(),
										mainObject.readSession().getSessionAuthorityId(),
										mainObject.readSession().getIPAddress() ) );
  }
    

    /**
   * Sets sessionId attribute to the XML result.
   * The point is that the global <code>Session</code> mainObject must be updated.
   */
  public void setSessionId( String aSessionId ) throws InvalidResult {
    super.setSessionId( aSessionId );
    mainObject.writeSession( new Session( mainObject.readSession().getUser(),
	                                    mainObject.readSession().getCountry(),
	                                    mainObject.readSession().getLanguage(),
 	                                    mainObject.readSession().getProfile(),
	                                    mainObject.readSession().getMethod(),
	                                    aSessionId,
										mainObject.readSession().getSessionAuthorityId(),
										mainObject.readSession().getIPAddress() ) );
  }
  	
  /**
   * Sets sessionAuthorityId attribute to the XML result.
   * The point is that the global <code>Session</code> mainObject must be updated.
   */
  public void setSessionAuthorityId( String sessionAuthorityId ) throws InvalidResult {
    super.setSessionAuthorityId( sessionAuthorityId );
    mainObject.writeSession( new Session( mainObject.readSession().getUser(),
	                                    mainObject.readSession().getCountry(),
	                                    mainObject.readSession().getLanguage(),
 	                                    mainObject.readSession().getProfile(),
	                                    mainObject.readSession().getMethod(),
	                                    mainObject.readSession().getSessionId(),
										sessionAuthorityId,
                                        mainObject.readSession().getIPAddress() ) );
  }
    

  public void validateMandatoryFields( ) throws MissingMandatoryFieldException, InvalidValueFormatException {
      ( (StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
  }

	/**
	* Sets the <code>condiEquiposList</code> attribute in the <code>condiEquiposList</code> element of the result XML.
	*/
	public void setCondiEquiposList( CondiEquiposList myCondiEquiposList ) throws InvalidResult {
		mainObject.setCondiEquiposList( myCondiEquiposList );
	}	
	/**
	* Sets the <code>mensaje</code> attribute in the <code>mensaje</code> element of the result XML.
	*/
	public void setMensaje( String myMensaje ) throws InvalidResult {
		mainObject.setMensaje( myMensaje );
	}	
	/**
	* Sets the <code>comentario</code> attribute in the <code>comentario</code> element of the result XML.
	*/
	public void setComentario( String myComentario ) throws InvalidResult {
		mainObject.setComentario( myComentario );
	}	
}
