/*
 * Persists custom-field rows for event-activity relations through CenopeRelaDatosPropios, and
 * their profile links through CenopeRelaDatoPropioPerfil, on the header's connection. A single
 * insert copies the data object into a new row, converts each of the three indicators to true when
 * it is positive, and inserts the row. If profiles exist, it then stores the generated id back
 * into the data object and inserts one link per profile. The multiple insert repeats this for
 * every relation id in the data object's vector. An update deletes the relation's profile links,
 * then its field rows, and reinserts each data object in turn. SQL and query errors are logged and
 * rethrown as BusinessRuleException with code -100; the message is read from errorBundle, which
 * must be a CenOpeResourceBundle.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.SQLException;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeRelaDatosPropiosHelper
{
  /**
   * Written as the update program on each profile-link row.
   */
  private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.persistence.CenOpeRelaDatosPropiosHelper";
  /**
   * Bundle key for the generic database error message; SQL failures pass the exception text as its
   * argument.
   */
  private static final String _STR_ERROR = "ErrorWhileOperatingDatabase";

  public CenOpeRelaDatosPropiosHelper()
  {
  }

	public boolean insertRelaDatosPropios(CenOpeRqHeaderData h, CenOpeRelaDatosPropiosData data, ResourceBundle errorBundle) throws BusinessRuleException
	{
    	boolean bInsert = false;
    	CenopeRelaDatosPropios p = null;
		Object[] errores = null;
	  	try
		{
			p = new CenopeRelaDatosPropios();
		  	// The id is taken from the connection before any field is set; insertRelaPerfiles
		  	// later reads it back through getIdRelaDatosPropios.
		  	p.newId(h.getConn());
			p.setIdRelaEvAct(data.getIdRelaEvAct());
			p.setNumOrden(data.getNumOrden());
			p.setDesCampoPropio(data.getDesCampoPropio());
			p.setCodTipoCampo(data.getCodTipoCampo());
			// The getter never returns null, so this check is true only for a non-empty code;
			// otherwise the enum code is not set on the row.
			if (data.getCodTipoEnum()!= null && data.getCodTipoEnum().compareTo("") != 0)
				p.setCodTipoEnum(data.getCodTipoEnum());
			p.setCodUnidad(data.getCodUnidad());
			p.setCodUsuarioAct(""+h.getUser().getId());
			p.setFecHorActExtended(CenOpeComunHelper.getSystemDate(h));
  
			long lIndDescripcion = data.getIndDescripcion();
			boolean bIndDescripcion = false;
			// Any positive value counts as true, and 0 or a negative value as false; for example,
			// 1 gives true and 0 or -1 gives false.
			if (lIndDescripcion > 0)
				bIndDescripcion = true;
			else
				bIndDescripcion = false;
			p.setIndDescripcion(bIndDescripcion);
  
			long lIndObligatorio = data.getIndObligatorio();
			boolean bIndObligatorio = false;
			if (lIndObligatorio > 0)
				bIndObligatorio = true;
			else
				bIndObligatorio = false;
			p.setIndObligatorio(bIndObligatorio);

			long lInReperibilita = data.getInReperibilita();
			boolean bInReperibilita = false;
			if (lInReperibilita > 0)
				bInReperibilita = true;
			else
				bInReperibilita = false;
			p.setInReperibilita(bInReperibilita);

			// The row is inserted before its profile links because those links carry this row's
			// id.
			bInsert = p.insert(h.getConn());
			if (data.hasPerfil())
			{
				// This writes into the caller's data object, which insertRelaPerfiles then reads.
				data.setIdRelaDatosPropios(p.getIdRelaDatosPropios());		
				insertRelaPerfiles(h, data, errorBundle);
			}
			return bInsert;
		}
		catch (SQLException sqlexception)
		{
			errores = new Object[1];
			errores[0] = sqlexception.toString();
		        logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [ " + sqlexception.toString() + "]");
	      	// The cast throws ClassCastException if errorBundle is not a CenOpeResourceBundle.
	      	throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString(_STR_ERROR, errores), -100);
		}
		catch(GcqsQuerySystemException e)
    {
        logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [ " + e.toString() + "]");
      // Query-system failures use the same key, but without the exception text as an argument.
      throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString(_STR_ERROR), -100);
    }
	}
	/**
	 * insert de multiples Relacionar Datos Propios
	 *
	 */
	public boolean insertRelaDatosPropiosMultiple(CenOpeRqHeaderData h, CenOpeRelaDatosPropiosData data, ResourceBundle errorBundle) throws BusinessRuleException
	{
	  // Stays false when the vector is null or empty, and is otherwise overwritten on each pass,
	  // so it reports only the last row's insert.
	  boolean bInsert = false;
	  CenopeRelaDatosPropios p = null;
		Vector vLista = null;
 	  Object[] errores = null;
	  try
		{
	  	vLista = data.getvIdRelaEvAct();
	  	if (vLista != null)
		{
		  for (int i = 0; i < vLista.size(); i++)
		  {
			p = new CenopeRelaDatosPropios();
			p.newId(h.getConn());
			// Each element is parsed as a long; a non-numeric String throws NumberFormatException,
			// which neither catch block handles.
			p.setIdRelaEvAct(new Long((String) vLista.elementAt(i)).longValue());
			p.setNumOrden(data.getNumOrden());
			p.setDesCampoPropio(data.getDesCampoPropio());
			p.setCodTipoCampo(data.getCodTipoCampo());
			if (data.getCodTipoEnum()!= null && data.getCodTipoEnum().compareTo("") != 0)
				p.setCodTipoEnum(data.getCodTipoEnum());
			p.setCodUnidad(data.getCodUnidad());
			p.setCodUsuarioAct(""+h.getUser().getId());
			p.setFecHorActExtended(CenOpeComunHelper.getSystemDate(h));
  
			long lIndDescripcion = data.getIndDescripcion();
			boolean bIndDescripcion = false;
			if (lIndDescripcion > 0)
				bIndDescripcion = true;
			else
				bIndDescripcion = false;
			p.setIndDescripcion(bIndDescripcion);
  
			long lIndObligatorio = data.getIndObligatorio();
			boolean bIndObligatorio = false;
			if (lIndObligatorio > 0)
				bIndObligatorio = true;
			else
				bIndObligatorio = false;
			p.setIndObligatorio(bIndObligatorio);

			long lInReperibilita = data.getInReperibilita();
			boolean bInReperibilita = false;
			if (lInReperibilita > 0)
				bInReperibilita = true;
			else
				bInReperibilita = false;
			p.setInReperibilita(bInReperibilita);

			bInsert = p.insert(h.getConn());
			if (data.hasPerfil())
			{
				// The shared data object's id is overwritten on each pass, so every relation's new
				// row gets its own links built from the same profile list.
				data.setIdRelaDatosPropios(p.getIdRelaDatosPropios());		
				insertRelaPerfiles(h, data, errorBundle);
			}

		  }
		}
		return bInsert;
      } catch (SQLException sqlexception)
      {
      	errores = new Object[1];
      	errores[0] = sqlexception.toString(); 
	        logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]:  Error [" + sqlexception.toString() + "]");
      	throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString(_STR_ERROR, errores), -100);
      }
      catch(GcqsQuerySystemException e)
     {
         logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]:  Error [" + e.toString() + "]");
       throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString(_STR_ERROR), -100);
     }
	}
	/**
	 * Replaces all custom-field rows of one relation: it deletes the profile links, then the field
	 * rows, then reinserts each element in order. The loop stops at the first insert that returns
	 * false. With a null vector, only the deletions run and the method returns true. Each element
	 * must be a CenOpeRelaDatosPropiosData, and its own idRelaEvAct, not this parameter, is used
	 * for the new row.
	 */
	public boolean updateRelaDatosPropios(CenOpeRqHeaderData h, Vector vDatosPropios, long idRelaEvAct, ResourceBundle errorBundle) throws BusinessRuleException
	{
	  	boolean bInsert = true;
	  	CenOpeRelaDatosPropiosData data = null;
		String sPersistenceClassName = null;
		String sWhere  = null;
		int i = 0;
		Object[] errores = null;
		try
		{
			// The links have to go first, because their lookup finds them through the field rows
			// this relation still has; once those rows are deleted, the subquery matches nothing.
			deleteRelaPerfiles(h, idRelaEvAct, errorBundle);
			sWhere = "ID_RELA_EV_ACT = " + idRelaEvAct;
			sPersistenceClassName = "com.cydenex.ocen.operacion.persistence.CenopeRelaDatosPropios";			
			// Deletes every CenopeRelaDatosPropios row whose ID_RELA_EV_ACT equals the given
			// relation id.
			CenOpePersistenceHelper.deleteObject(h.getConn(), sPersistenceClassName, sWhere);
			while (vDatosPropios != null && i < vDatosPropios.size() && bInsert)
			{
				data = (CenOpeRelaDatosPropiosData) vDatosPropios.elementAt(i);
				bInsert = insertRelaDatosPropios(h, data, errorBundle);
				i++;
			}
			return bInsert;
		}
		catch (SQLException sqlexception)
		{
			errores = new Object[1];
			errores[0] = sqlexception.toString(); 
		        logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error  [" + sqlexception.toString() + "]");
	      	throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString(_STR_ERROR, errores), -100);
		}
		catch (GcgcCorruptedRegisterException corruptedException)
		{
		        logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error  [" + corruptedException.toString() + "]");
	      	// A register that was changed or corrupted between read and write is reported with the
	      	// "RegisterWasModified" message.
	      	throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("RegisterWasModified"), -100);
		}
		catch(CenOpeClassMethodBadUseException e)
		{
	        	logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "] : Error [ " + e.toString()+ "]");
	      	// CenOpeClassMethodBadUseException is reported with the "TableAccessError" message.
	      	throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("TableAccessError"),-100);
    	}
	}
	/**
	 * Finds every profile link whose field row belongs to the given relation and deletes the links
	 * one by one on the header connection.
	 */
	public void deleteRelaPerfiles(CenOpeRqHeaderData h, long idRelaEvAct, ResourceBundle errorBundle) throws BusinessRuleException
	{
    	CenopeRelaDatoPropioPerfil pPerfil = null;
		List lPerfiles = null;
		Object[] errores = null;
	  	try
		{
			lPerfiles = CenopeRelaDatoPropioPerfil.search(h.getConn(),
	     		"id_rela_datos_propios in (select id_rela_datos_propios " +
				"from cenope_rela_datos_propios  where id_rela_ev_act = " + idRelaEvAct + ")",
				""); 
			// If no links match, the loop does nothing and the method returns normally.
			for (int i = 0; i < lPerfiles.size(); i++)
			{
			  pPerfil	= (CenopeRelaDatoPropioPerfil)lPerfiles.get(i);
			  pPerfil.delete(h.getConn());	
			}
		}
		catch (SQLException sqlexception)
		{
			errores = new Object[1];
			errores[0] = sqlexception.toString(); 
		        logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error  [" + sqlexception.toString() + "]");
	      	throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString(_STR_ERROR, errores), -100);
		}
		catch (GcgcCorruptedRegisterException corruptedException)
		{
		        logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + corruptedException.toString() + "]");
	      	throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("RegisterWasModified"), -100);
		}
	}
	/**
	 * Expects data.getIdRelaDatosPropios to hold the id of an inserted field row. It writes one
	 * link row per profile id in list order, so duplicate ids produce duplicate rows.
	 */
	public void insertRelaPerfiles(CenOpeRqHeaderData h, CenOpeRelaDatosPropiosData data, ResourceBundle errorBundle) throws BusinessRuleException
	{
	  CenopeRelaDatoPropioPerfil pPerfil = null;
	  List lPerfiles = data.getPerfil();
	  Object[] errores = null;
	  try
	  {
	    for (int i = 0; i < lPerfiles.size(); i++)
	    {
		pPerfil	= new CenopeRelaDatoPropioPerfil();
		pPerfil.newId(h.getConn());
		// getSystemDate is called separately for the create date and the update date, so each date
		// comes from its own call.
		pPerfil.setCreateDateExtended(CenOpeComunHelper.getSystemDate(h));
                pPerfil.setUpdateDateExtended(CenOpeComunHelper.getSystemDate(h));
                pPerfil.setUpdateProgram(_CLASS_NAME);
                pPerfil.setUpdateUser(""+ h.getUser().getId());
                // Elements must be Long objects, as addPerfil stores them; any other type fails
                // this cast.
                pPerfil.setIdPerfilNode(((Long)lPerfiles.get(i)).longValue());
                pPerfil.setIdRelaDatosPropios(data.getIdRelaDatosPropios());
		pPerfil.insert(h.getConn());	
                
	    }
	  }
	  catch (SQLException sqlexception)
      {
        errores = new Object[1];
        errores[0] = sqlexception.toString();
          logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + sqlexception.toString() + "]");
        throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString(_STR_ERROR, errores), -100);
      }
      catch(GcqsQuerySystemException e)
     {
         logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
       throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString(_STR_ERROR), -100);
     }
	}
  /**
   * The logger is an instance field, set when the helper is constructed and therefore before any
   * method uses it.
   */
  private final Log logInstance = Log.getInstance();
}
