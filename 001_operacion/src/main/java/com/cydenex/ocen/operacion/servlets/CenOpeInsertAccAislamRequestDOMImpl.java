/*
 * Wraps an incoming XML request document for the AccAislam insert operation. Each time a document
 * arrives, through the constructor or setDocument, initialize builds a fresh holder, binds a
 * StructureArrangerDOMImpl to it, fills it from the document's root element and stamps it with a
 * Session copied from the active session. The accessors delegate to that holder. The exists*
 * checks turn an InvalidRequest, and for object fields a null value, into false.
 * validateMandatoryFields reads back the arranger stored in the holder, so it depends on
 * initialize having run for the current document.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.RequestDOMImp;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public  class CenOpeInsertAccAislamRequestDOMImpl extends RequestDOMImp implements ICenOpeInsertAccAislamRequest
{

	// Main object
	private ICenOpeInsertAccAislamRequest.__CenOpeInsertAccAislam__ mainObject;

	// Constructor.
	public CenOpeInsertAccAislamRequestDOMImpl(Document pDoc)
	{
		super(pDoc);
		// initialize reads getDocument(), so it must run only after the superclass constructor has
		// received pDoc.
		initialize();
	}// ()

	// +--------+-----------+----------------------------------------
	// |   M A N D A T O R Y M E T H O D S
	// +--------+-----------+----------------------------------------

	// Mandatory methods.
	public final void setDocument(Document pDoc)
	{
		super.setDocument(pDoc);
		// Re-running initialize replaces mainObject with a new holder, so values parsed from the
		// previous document are discarded rather than merged with the new ones.
		initialize();
	}// setDocument

	private void initialize()
	{
		mainObject = new ICenOpeInsertAccAislamRequest.__CenOpeInsertAccAislam__();
		try
		{
			// The arranger is stored in the holder before filling; validateMandatoryFields later
			// retrieves this same instance with readArranger.
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl( mainObject, true, false );
			mainObject.writeArranger( arranger );
			// Parsing may throw InvalidValueFormatException, which is rethrown as an unchecked
			// RuntimeException, so a malformed document makes the constructor or setDocument fail
			// outright.
			arranger.fillFromNode( getDocument().getDocumentElement() );
			// The session is attached only after the body has been filled. An InvalidRequest from
			// getActiveSession is wrapped the same way as a parse error.
			Request.ActiveSession activeSession = getActiveSession();
			// Each session attribute is passed separately into a new Session: user, country,
			// language, profile, method, both session ids and the IP address.
			mainObject.writeSession(
				new Session   (
					activeSession.getUser           (),
					activeSession.getCountry        (),
					activeSession.getLanguage       (),
					activeSession.getProfile        (),
					activeSession.getMethod         (),
					activeSession.getSessionId()     ,
					activeSession.getSessionAuthorityId(),
					activeSession.getIPAddress      ()
					)
				);
		}
		catch (InvalidValueFormatException e) { throw new RuntimeException(e); }
		catch (InvalidRequest e) { throw new RuntimeException(e); }
	}// initialize

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException
	{
		// The cast holds because initialize always writes a StructureArrangerDOMImpl into the
		// holder.
		StructureArrangerDOMImpl arranger = (StructureArrangerDOMImpl)mainObject.readArranger();
		arranger.validateTopMostStruct();
	}// validateMandatoryFields

	// +--------+-----------+----------------------------------------
	// |   A C C E S S O R   M E T H O D S
	// +--------+-----------+----------------------------------------

	public int getAccAislamCount() throws InvalidRequest
	{
		// Repeated AccAislam entries are read by count plus index. The valid index range depends
		// on the holder, so callers should stay below this count.
		return mainObject.getAccAislamCount();
	}// getAccAislamCount

	public AccAislam getAccAislam(int pIndex) throws InvalidRequest
	{
		return mainObject.getAccAislam(pIndex);
	}// getAccAislam

	/**
	 * Unlike the single-valued checks further down, the existence test for repeated groups is
	 * answered by the holder itself, with no InvalidRequest handling here.
	 */
	public boolean existsAccAislam()
	{
		return mainObject.existsAccAislam();
	}// existsAccAislam

	public int getPruebasCount() throws InvalidRequest
	{
		return mainObject.getPruebasCount();
	}// getPruebasCount

	public Pruebas getPruebas(int pIndex) throws InvalidRequest
	{
		return mainObject.getPruebas(pIndex);
	}// getPruebas

	public boolean existsPruebas()
	{
		return mainObject.existsPruebas();
	}// existsPruebas

	public Genericos getGenericos() throws InvalidRequest
	{
		return mainObject.getGenericos();
	}// getGenericos

	/**
	 * For object-valued fields, present means the getter returns a non-null value without
	 * throwing.
	 */
	public boolean existsGenericos()
	{
		try
		{
			return getGenericos() != null;
		}
		catch (InvalidRequest invReq) { return false; }
	}// existsGenericos

	public ListaFichaConsig getListaFichaConsig() throws InvalidRequest
	{
		return mainObject.getListaFichaConsig();
	}// getListaFichaConsig

	public boolean existsListaFichaConsig()
	{
		try
		{
			return getListaFichaConsig() != null;
		}
		catch (InvalidRequest invReq) { return false; }
	}// existsListaFichaConsig

	public long getLaaVacio() throws InvalidRequest
	{
		return mainObject.getLaaVacio();
	}// getLaaVacio

	/**
	 * A primitive long can never be null, so presence is judged only by whether the getter throws.
	 * A parsed value of 0 still counts as present.
	 */
	public boolean existsLaaVacio()
	{
		try
		{
			getLaaVacio();
			return true;
		}
		catch (InvalidRequest invReq) { return false; }
	}// existsLaaVacio

	public long getIdPermTrabajo() throws InvalidRequest
	{
		return mainObject.getIdPermTrabajo();
	}// getIdPermTrabajo

	/**
	 * Same rule as existsLaaVacio: a successful read, whatever its value, means the field exists.
	 */
	public boolean existsIdPermTrabajo()
	{
		try
		{
			getIdPermTrabajo();
			return true;
		}
		catch (InvalidRequest invReq) { return false; }
	}// existsIdPermTrabajo

	public String getAgenteDescargo() throws InvalidRequest
	{
		return mainObject.getAgenteDescargo();
	}// getAgenteDescargo

	public boolean existsAgenteDescargo()
	{
		try
		{
			return getAgenteDescargo() != null;
		}
		catch (InvalidRequest invReq) { return false; }
	}// existsAgenteDescargo

	public long getOrdEjecucion() throws InvalidRequest
	{
		return mainObject.getOrdEjecucion();
	}// getOrdEjecucion

	public boolean existsOrdEjecucion()
	{
		try
		{
			getOrdEjecucion();
			return true;
		}
		catch (InvalidRequest invReq) { return false; }
	}// existsOrdEjecucion

	public long getOrdLevantamiento() throws InvalidRequest
	{
		return mainObject.getOrdLevantamiento();
	}// getOrdLevantamiento

	public boolean existsOrdLevantamiento()
	{
		try
		{
			getOrdLevantamiento();
			return true;
		}
		catch (InvalidRequest invReq) { return false; }
	}// existsOrdLevantamiento

	public long getOrdPruebas() throws InvalidRequest
	{
		return mainObject.getOrdPruebas();
	}// getOrdPruebas

	public boolean existsOrdPruebas()
	{
		try
		{
			getOrdPruebas();
			return true;
		}
		catch (InvalidRequest invReq) { return false; }
	}// existsOrdPruebas

	public long getOrdVueltaDesc() throws InvalidRequest
	{
		return mainObject.getOrdVueltaDesc();
	}// getOrdVueltaDesc

	public boolean existsOrdVueltaDesc()
	{
		try
		{
			getOrdVueltaDesc();
			return true;
		}
		catch (InvalidRequest invReq) { return false; }
	}// existsOrdVueltaDesc

	public long getNuevaPrueba() throws InvalidRequest
	{
		return mainObject.getNuevaPrueba();
	}// getNuevaPrueba

	public boolean existsNuevaPrueba()
	{
		try
		{
			getNuevaPrueba();
			return true;
		}
		catch (InvalidRequest invReq) { return false; }
	}// existsNuevaPrueba

	public long getIdPT() throws InvalidRequest
	{
		return mainObject.getIdPT();
	}// getIdPT

	public boolean existsIdPT()
	{
		try
		{
			getIdPT();
			return true;
		}
		catch (InvalidRequest invReq) { return false; }
	}// existsIdPT

	public long getGenerico() throws InvalidRequest
	{
		return mainObject.getGenerico();
	}// getGenerico

	public boolean existsGenerico()
	{
		try
		{
			getGenerico();
			return true;
		}
		catch (InvalidRequest invReq) { return false; }
	}// existsGenerico

	/**
	 * Boxed Long fields use null for absence, so these checks compare with null instead of relying
	 * only on an exception.
	 */
	public Long getIdBuzonOld() throws InvalidRequest
	{
		return mainObject.getIdBuzonOld();
	}// getIdBuzonOld

	public boolean existsIdBuzonOld()
	{
		try
		{
			return getIdBuzonOld() != null;
		}
		catch (InvalidRequest invReq) { return false; }
	}// existsIdBuzonOld

	public Long getIdLlaveOld() throws InvalidRequest
	{
		return mainObject.getIdLlaveOld();
	}// getIdLlaveOld

	public boolean existsIdLlaveOld()
	{
		try
		{
			return getIdLlaveOld() != null;
		}
		catch (InvalidRequest invReq) { return false; }
	}// existsIdLlaveOld

	public Long getIdBuzon() throws InvalidRequest
	{
		return mainObject.getIdBuzon();
	}// getIdBuzon

	public boolean existsIdBuzon()
	{
		try
		{
			return getIdBuzon() != null;
		}
		catch (InvalidRequest invReq) { return false; }
	}// existsIdBuzon

	public Long getIdLlave() throws InvalidRequest
	{
		return mainObject.getIdLlave();
	}// getIdLlave

	public boolean existsIdLlave()
	{
		try
		{
			return getIdLlave() != null;
		}
		catch (InvalidRequest invReq) { return false; }
	}// existsIdLlave

	public long getOptLockPt() throws InvalidRequest
	{
		return mainObject.getOptLockPt();
	}// getOptLockPt

	/**
	 * Like the other primitive-long checks, this returns true for any value that reads without an
	 * InvalidRequest.
	 */
	public boolean existsOptLockPt()
	{
		try
		{
			getOptLockPt();
			return true;
		}
		catch (InvalidRequest invReq) { return false; }
	}// existsOptLockPt

	public Boolean getModMobile() throws InvalidRequest
	{
		return mainObject.getModMobile();
	}// getModMobile

	/**
	 * A Boolean wrapper can hold true, false or null. Only null, or a failed read, makes this
	 * check return false, so an explicit false still counts as present.
	 */
	public boolean existsModMobile()
	{
		try
		{
			return getModMobile() != null;
		}
		catch (InvalidRequest invReq) { return false; }
	}// existsModMobile

	public Boolean getBloqueoLaa() throws InvalidRequest
	{
		return mainObject.getBloqueoLaa();
	}// getBloqueoLaa

	/**
	 * A parsed false from the document counts as existing here; callers needing the flag's value
	 * must call getBloqueoLaa separately.
	 */
	public boolean existsBloqueoLaa()
	{
		try
		{
			return getBloqueoLaa() != null;
		}
		catch (InvalidRequest invReq) { return false; }
	}// existsBloqueoLaa

}
