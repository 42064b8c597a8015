/*
 * Exposes the fields of a seismic-file request XML document through typed getters. Both the
 * constructor and setDocument run initialize, which builds a fresh backing structure, binds a
 * StructureArrangerDOMImpl to it, fills it from the document's root element and then copies the
 * active session into it. Each getX reads from that structure, and each existsX turns the getter's
 * outcome into a boolean. validateMandatoryFields runs later against the same arranger, so it
 * checks whatever the last document filled in.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerDOMImpl;

public class CenSapSeismicFileRequestDOMImpl extends isf.servlets.RequestDOMImp implements com.cydenex.ocen.sap.servlets.ICenSapSeismicFileRequest

{

	/**
	 * Parsed request values. Every initialize call replaces this, so reads after setDocument see
	 * only the new document's values.
	 */
	private ICenSapSeismicFileRequest.__CenSapSeismicFile__ mainObject;

	public CenSapSeismicFileRequestDOMImpl(org.w3c.dom.Document doc)
	{
		super(doc);
		initialize();
	}

	/**
	 * The base document is set first because initialize reads it back through getDocument. This
	 * method is final, so it cannot be overridden to skip the re-parse.
	 */
	public final void setDocument(org.w3c.dom.Document doc)
	{
		super.setDocument(doc);

		initialize();
	}

	private void initialize()
	{
		this.mainObject = new ICenSapSeismicFileRequest.__CenSapSeismicFile__();
		try
		{
			// The arranger is stored in mainObject before filling so that validateMandatoryFields
			// can fetch it again through readArranger.
			StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(this.mainObject, true, false);
			this.mainObject.writeArranger(arranger);
			arranger.fillFromNode( this.getDocument().getDocumentElement() );
			// The session is copied into the structure only after the fill has succeeded. The new
			// Session is built from all eight active-session values.
			Request.ActiveSession activeSession = this.getActiveSession();
			this.mainObject.writeSession( new Session ( activeSession.getUser() , activeSession.getCountry() , activeSession.getLanguage() , activeSession.getProfile() , activeSession.getMethod() , activeSession.getSessionId() , activeSession.getSessionAuthorityId() , activeSession.getIPAddress() ) );
		}
		catch (InvalidValueFormatException ex)
		{
			// Both checked exceptions are wrapped with the original as cause, so callers of the
			// constructor or setDocument see only unchecked failures.
			throw new RuntimeException(ex);
		}
		catch (InvalidRequest ex)
		{
			throw new RuntimeException(ex);
		}
	}

	/**
	 * The cast holds because initialize always stores a StructureArrangerDOMImpl as the arranger.
	 */
	public void validateMandatoryFields()
		throws MissingMandatoryFieldException
		,InvalidValueFormatException
	{
		( (StructureArrangerDOMImpl) this.mainObject.readArranger() ).validateTopMostStruct();
	}


	public ICenSapSeismicFileRequest.ColumnList getColumnList()
		throws InvalidRequest
	{
		return this.mainObject.getColumnList();
	}

	/**
	 * Returns true only when the getter yields a non-null value. A null value and an
	 * InvalidRequest both give false, so a caller cannot tell them apart. Every other exists
	 * method in this class follows the same pattern.
	 */
	public boolean existsColumnList()
	{
		try
		{
			if ( this.getColumnList() == null )
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		catch (InvalidRequest ex)
		{
			return false;
		}
	}

	public java.lang.Long getNFile()
		throws InvalidRequest
	{
		return this.mainObject.getNFile();
	}

	public boolean existsNFile()
	{
		try
		{
			if ( this.getNFile() == null )
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		catch (InvalidRequest ex)
		{
			return false;
		}
	}

	public java.lang.Long getMod()
		throws InvalidRequest
	{
		return this.mainObject.getMod();
	}

	public boolean existsMod()
	{
		try
		{
			if ( this.getMod() == null )
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		catch (InvalidRequest ex)
		{
			return false;
		}
	}

	public java.lang.String getSeparadorCampo()
		throws InvalidRequest
	{
		return this.mainObject.getSeparadorCampo();
	}

	public boolean existsSeparadorCampo()
	{
		try
		{
			if ( this.getSeparadorCampo() == null )
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		catch (InvalidRequest ex)
		{
			return false;
		}
	}

	public java.lang.String getSeparadorDecimal()
		throws InvalidRequest
	{
		return this.mainObject.getSeparadorDecimal();
	}

	public boolean existsSeparadorDecimal()
	{
		try
		{
			if ( this.getSeparadorDecimal() == null )
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		catch (InvalidRequest ex)
		{
			return false;
		}
	}

	public java.lang.String getFormato()
		throws InvalidRequest
	{
		return this.mainObject.getFormato();
	}

	public boolean existsFormato()
	{
		try
		{
			if ( this.getFormato() == null )
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		catch (InvalidRequest ex)
		{
			return false;
		}
	}

	public java.lang.Long getCabecera()
		throws InvalidRequest
	{
		return this.mainObject.getCabecera();
	}

	public boolean existsCabecera()
	{
		try
		{
			if ( this.getCabecera() == null )
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		catch (InvalidRequest ex)
		{
			return false;
		}
	}

	public java.lang.Long getIdPortal()
		throws InvalidRequest
	{
		return this.mainObject.getIdPortal();
	}

	public boolean existsIdPortal()
	{
		try
		{
			if ( this.getIdPortal() == null )
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		catch (InvalidRequest ex)
		{
			return false;
		}
	}

}
