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
 * Represents the result sent as response by the <code>CenOpePtMobileLoadConsulta</code> business service.
 *
 * @see ICenOpePtMobileLoadConsultaResult
 */
public class CenOpePtMobileLoadConsultaResultDOMImpl extends ResultDOMImpl implements ICenOpePtMobileLoadConsultaResult {

	  // ---------------------------------------------------------------------------------------------- Fields

  /**
  * Represents the XML result as a mainObject structure.		
  */
  private __CenOpePtMobileLoadConsulta__ mainObject;

  // ---------------------------------------------------------------------------------------------- Constructors

  /**
   * Builds a new instance, creating a whole new XML message.
   */
  public CenOpePtMobileLoadConsultaResultDOMImpl( ) throws InvalidResult {
    super( );
    initialize();
  }

  /**
   * Builds a new instance from an existent XML message.
   */
  public CenOpePtMobileLoadConsultaResultDOMImpl( Document aDocument ) throws InvalidResult {
    super( aDocument );
    initialize();
  }

	// ---------------------------------------------------------------------------------------------- Methods
	
  public final void setDocument( Document aDocument ) {
    super.setDocument( aDocument );
    initialize();
  }

  private void initialize() {
    mainObject = new __CenOpePtMobileLoadConsulta__();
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
	* Sets the <code>listaServicio</code> attribute in the <code>listaServicio</code> element of the result XML.
	*/
	public void setListaServicio( ListaServicio myListaServicio ) throws InvalidResult {
		mainObject.setListaServicio( myListaServicio );
	}	
	/**
	* Sets the <code>listaEstadosPts</code> attribute in the <code>listaEstadosPts</code> element of the result XML.
	*/
	public void setListaEstadosPts( ListaEstadosPts myListaEstadosPts ) throws InvalidResult {
		mainObject.setListaEstadosPts( myListaEstadosPts );
	}	
	/**
	* Sets the <code>listaEstadosOts</code> attribute in the <code>listaEstadosOts</code> element of the result XML.
	*/
	public void setListaEstadosOts( ListaEstadosOts myListaEstadosOts ) throws InvalidResult {
		mainObject.setListaEstadosOts( myListaEstadosOts );
	}	
	/**
	* Sets the <code>listTiposPt</code> attribute in the <code>listTiposPt</code> element of the result XML.
	*/
	public void setListTiposPt( ListTiposPt myListTiposPt ) throws InvalidResult {
		mainObject.setListTiposPt( myListTiposPt );
	}	
	/**
	* Sets the <code>estadoAutorizado</code> attribute in the <code>estadoAutorizado</code> element of the result XML.
	*/
	public void setEstadoAutorizado( String myEstadoAutorizado ) throws InvalidResult {
		mainObject.setEstadoAutorizado( myEstadoAutorizado );
	}	
	/**
	* Sets the <code>estadoPreparacion</code> attribute in the <code>estadoPreparacion</code> element of the result XML.
	*/
	public void setEstadoPreparacion( String myEstadoPreparacion ) throws InvalidResult {
		mainObject.setEstadoPreparacion( myEstadoPreparacion );
	}	
	/**
	* Sets the <code>numMaxRegsDescarga</code> attribute in the <code>numMaxRegsDescarga</code> element of the result XML.
	*/
	public void setNumMaxRegsDescarga( long myNumMaxRegsDescarga ) throws InvalidResult {
		mainObject.setNumMaxRegsDescarga( myNumMaxRegsDescarga );
	}	
}
