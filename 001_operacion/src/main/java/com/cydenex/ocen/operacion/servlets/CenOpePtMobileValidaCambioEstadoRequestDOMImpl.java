package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Represents the request given to the <code>CenOpePtMobileValidaCambioEstado</code> business service.
 *
 * @see ICenOpePtMobileValidaCambioEstadoRequest
 */
public class CenOpePtMobileValidaCambioEstadoRequestDOMImpl extends RequestDOMImp implements ICenOpePtMobileValidaCambioEstadoRequest {
	/**
	* Represents the XML request as a mainObject structure.		
	*/
	private __CenOpePtMobileValidaCambioEstado__ mainObject;
	
	/**
	 * Given an existing XML tree representing the request message, provides a DOM object.
	 * 
	 * @param	aDocument	An existing XML tree
	 */
	
	public CenOpePtMobileValidaCambioEstadoRequestDOMImpl(Document aDocument) {
		super( aDocument );
		initialize();
	}
	
	public final void setDocument( Document aDocument ) {
		super.setDocument( aDocument );
		initialize();
	}

	private void initialize() {
		mainObject = new __CenOpePtMobileValidaCambioEstado__();
		try {
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl( mainObject, true, false );
			mainObject.writeArranger( arranger );
			arranger.fillFromNode( getDocument().getDocumentElement() );
			// Session is stored in mainObject
			Request.ActiveSession activeSession = getActiveSession();
			mainObject.writeSession(
				new Session( 
					activeSession.getUser(),
					activeSession.getCountry(),
					activeSession.getLanguage(),
					activeSession.getProfile(),
					activeSession.getMethod(),
					activeSession.getSessionId(),
					activeSession.getSessionAuthorityId(),
                    activeSession.getIPAddress() 
				)
			);
	}
		catch( InvalidValueFormatException ex ) {
		throw new RuntimeException( ex );
	}
		catch( InvalidRequest ex ) {
		throw new RuntimeException( ex );
	}
	}
	
	public void validateMandatoryFields( ) throws MissingMandatoryFieldException, InvalidValueFormatException {
		( (StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	* Returns the <code>condiEquiposList</code> attribute in the <code>condiEquiposList</code> element of the request XML.
	*/
	public CondiEquiposList getCondiEquiposList() throws InvalidRequest {
	  return mainObject.getCondiEquiposList();
	}
	
	/**
	* Returns true if the <code>condiEquiposList</code> attribute is present in the <code>condiEquiposList</code> element of the request XML. 
	*/
	public boolean existsCondiEquiposList() {
	  try {
	    return getCondiEquiposList() != null;
	  }
	  catch(InvalidRequest ex) {
	    return false;
	  }
	}
	
	/**
	* Returns the <code>idPermTrabajo</code> attribute in the <code>idPermTrabajo</code> element of the request XML.
	*/
	public Long getIdPermTrabajo() throws InvalidRequest {
	  return mainObject.getIdPermTrabajo();
	}
	
	/**
	* Returns true if the <code>idPermTrabajo</code> attribute is present in the <code>idPermTrabajo</code> element of the request XML. 
	*/
	public boolean existsIdPermTrabajo() {
	  try {
	    return getIdPermTrabajo() != null;
	  }
	  catch(InvalidRequest ex) {
	    return false;
	  }
	}
	
	/**
	* Returns the <code>idEstado</code> attribute in the <code>idEstado</code> element of the request XML.
	*/
	public Long getIdEstado() throws InvalidRequest {
	  return mainObject.getIdEstado();
	}
	
	/**
	* Returns true if the <code>idEstado</code> attribute is present in the <code>idEstado</code> element of the request XML. 
	*/
	public boolean existsIdEstado() {
	  try {
	    return getIdEstado() != null;
	  }
	  catch(InvalidRequest ex) {
	    return false;
	  }
	}
	
	/**
	* Returns the <code>comentario</code> attribute in the <code>comentario</code> element of the request XML.
	*/
	public String getComentario() throws InvalidRequest {
	  return mainObject.getComentario();
	}
	
	/**
	* Returns true if the <code>comentario</code> attribute is present in the <code>comentario</code> element of the request XML. 
	*/
	public boolean existsComentario() {
	  try {
	    return getComentario() != null;
	  }
	  catch(InvalidRequest ex) {
	    return false;
	  }
	}
}
