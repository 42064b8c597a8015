/*
 * Writes one register-book entry for each fuel nomination record in a list, inside a single
 * transaction on the header's connection. insertCmbRegBook drives the loop: setDataLogBook turns
 * each CenBdiRelaMamData into a CenOpeRelaApuntesData, and CenOpeRelaHelper inserts it.
 * setDataLogBook calls setCteParameters, which reads two OPE global constants to fill the entry
 * type and the related event. All inserts are committed together at the end, and the connection is
 * always rolled back and returned to the pool afterwards.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comunef.helper.CenBdiRelaMamData;
import com.cydenex.ocen.bdi.persistence.CenbdtGlobalCte;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaApuntesData;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

/**
 * <p>Descripción: Apuntamos en el Libro Diario las nominaciones </p>
 */
public class CenOpeCmbRegBookService
{
	
	/**
	 * Starting capacity of the StringBuffer that builds the global-constant WHERE clause in
	 * setCteParameters.
	 */
	private static final int INIT_SIZE = 100;
	/**
	 * Constructor de la clase
	 */
	public CenOpeCmbRegBookService()
	{
	}

	/**
	 * Nos crea el string con todos los atributos de la clase
	 * @return String con todos los atributos de la clase
	 */
	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * @param header de tipo CenRqHeaderData
	 * @param cmbData de tipo List
	 * @param errorBundle de tipo ResourceBundle
	 * @throws BusinessRuleException
	 * @throws SQLException
	 */
	public static void insertCmbRegBook(CenRqHeaderData header, List cmbData,
										ResourceBundle errorBundle)
						throws BusinessRuleException, SQLException
	{
		CenOpeRelaApuntesData relaApuntes = null;
		int intSize = 0;
		int intCount = 0;

		Log.getInstance().trace("Dentro modulo OPE, insertar apunte envío nominación de Combust.");

		Connection conn = header.getConn();
		// Auto-commit is turned off so that every insert in the loop belongs to one transaction
		// and only the commit after the loop makes them permanent.
		conn.setAutoCommit(false);
		
		CenOpeRelaHelper helper = new CenOpeRelaHelper();
		// The operation-module header is built from the generic header's fields and shares its
		// connection, so helper inserts run in the same transaction.
		CenOpeRqHeaderData opeHeader = new CenOpeRqHeaderData(header.getConn(),
		                                                      header.getUser(),
		                                                      header.getProfile(),
		                                                      header.getLanguage(),
		                                                      header.getCountry());
		
		intSize = cmbData.size();
		
		try
		{
			for (intCount = 0; intCount < intSize; intCount++)
			{
				// Each list element must be a CenBdiRelaMamData; any other type fails the cast
				// with a ClassCastException, which neither catch block handles. An empty list
				// skips the loop and commits nothing.
				relaApuntes = setDataLogBook(opeHeader, (CenBdiRelaMamData)cmbData.get(intCount));
							
				helper.insertRelaApuntes(opeHeader, relaApuntes);
			}

			conn.commit();
		}
		catch( SQLException e)
		{
			e.printStackTrace();
			Object[] errores = { e.toString() };
			// Any database failure is rethrown as a business rule error with code -100, carrying
			// the SQL message as the bundle argument.
			throw new BusinessRuleException( ((CenOpeResourceBundle) errorBundle).
												getString("ErrorWhileOperatingDatabase", errores),
												-100);
		}
		catch( GcqsQuerySystemException e)
		{
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).
												getString("ErrorWhileOperatingDatabase"),
												-100);
		}
		finally
		{
			try
			{
				if (conn != null)
				{
					// Runs on both success and failure. After a commit there is nothing left to
					// undo; after an exception it discards the rows already inserted, so a batch
					// is stored completely or not at all.
					conn.rollback();
					// The connection is returned to the pool here, so the caller's header must not
					// use it after this method returns.
					Pool.getInstance().
						freeConnection(CenOpeShared.getDbProfile(), 
									   (new CenOpeCmbRegBookService()).getClass().getName(), 
									   conn);
				}
			}
			catch (SQLException e)
			{
				e.printStackTrace();
			}
		}

	}

	/**
	 * @param header de tipo CenOpeRqHeaderData
	 * @param cmbData de tipo CenBdiRelaMamData
	 * @return CenOpeRelaApuntesData
	 * @throws SQLException
	 * @throws BusinessRuleException
	 */
	private static CenOpeRelaApuntesData setDataLogBook(CenOpeRqHeaderData header, CenBdiRelaMamData cmbData)
							 throws SQLException, BusinessRuleException
	{
		CenOpeRelaApuntesData relaApuntes = null;
		
		// iniciamos este objeto
		relaApuntes = new CenOpeRelaApuntesData();
	
		long lIdRelaApuntes = 0L;
		String sVacio = "";
	
		// Asignamos la información a los campos correspondientes
		relaApuntes.setOptimistLock(1l);
		relaApuntes.setIndRelevante(false);
		relaApuntes.setIdRelaEstados(9L);
		relaApuntes.setCodInstalacion(cmbData.getCodInstalacion());	
		// Sets the entry type code and the related event id from global constants; it throws if
		// either constant cannot be resolved, so no entry is built without them.
		setCteParameters(header, relaApuntes);
		relaApuntes.setIndIncidencia(false);
		relaApuntes.setIndCorregido(false);
		relaApuntes.setIndAlarma(false);
		lIdRelaApuntes = relaApuntes.getIdRelaApuntes();
		relaApuntes.setIdRelaApuntes(lIdRelaApuntes);
		// Concatenating with the empty string turns the user id into the string the field expects.
		relaApuntes.setCodUsuarioAct(sVacio + header.getUser().getId());
		relaApuntes.setFecHorActExtended(new Date(System.currentTimeMillis()));
		// The nomination date fills the entry time, and the lines below also use it as both start
		// and end, so the entry covers a single instant.
		relaApuntes.setFecHorApunteExtended(new Date(cmbData.getFecha().getTime()));		
		relaApuntes.setCodUsuario(cmbData.getCodUsuario());
		relaApuntes.setDesApunte(cmbData.getDescripcion());
		relaApuntes.setFecHorIniExtended(cmbData.getFecha());
		relaApuntes.setFecHorFinExtended(cmbData.getFecha());
		// The affected element is a numeric id stored in a text column.
		relaApuntes.setCodEquipoAfectado(Long.toString(cmbData.getElementoAfectado()));
		relaApuntes.setNullIdApunteAux();
		relaApuntes.setNullDesDescripcion();
		relaApuntes.setNullEnvioLibroDg();
		relaApuntes.setNullFecHorFinPrevista();

		return relaApuntes;
	}

	/**
	 * @param header de tipo CenOpeRqHeaderData
	 * @param relaApuntes de tipo CenOpeRelaApuntesData
	 * @throws SQLException
	 * @throws BusinessRuleException
	 */
	private static void setCteParameters(CenOpeRqHeaderData header, CenOpeRelaApuntesData relaApuntes) 
					throws SQLException, BusinessRuleException {
		CenbdtGlobalCte globalCte = null;
		boolean booValueNull = false;
		String sAppend = "')";
		String sCompareComb = OPE_CMB_COD_APUNTE;

		// Example of the clause built: GLOBAL_CTE IN ('OPE_CMB_COD_APUNTE',
		// 'OPE_CMB_ID_RELA_EV_ACT') AND MODULOS = 'OPE'.
		StringBuffer sbWhere = new StringBuffer(INIT_SIZE);
		sbWhere.append("GLOBAL_CTE IN ('")
			       .append(OPE_CMB_COD_APUNTE)
			       .append("', '")
			       .append(OPE_CMB_ID_RELA_EV_ACT)
			       .append(sAppend)
			       .append(" AND MODULOS = 'OPE'");

		List vCtes = CenbdtGlobalCte.search(header.getConn(),sbWhere.toString(),null);
		Iterator iter = vCtes.iterator();
		while (iter.hasNext())
		{
			globalCte = (CenbdtGlobalCte) iter.next();
			// Rows are told apart by constant name; any row that is not the entry-type constant is
			// taken as the event id.
			if (sCompareComb.equals(globalCte.getGlobalCte()))
			{
				if(globalCte.isNullGlobalCte())
				{
					relaApuntes.setNullCodTipoApunte();
					booValueNull = true;
				}
				else
					relaApuntes.setCodTipoApunte(globalCte.getValor());
			}
			else
			{
				if(globalCte.isNullGlobalCte())
				{
					relaApuntes.setNullIdRelaEvAct();
					booValueNull = true;
				}
				else
					relaApuntes.setIdRelaEvAct(new Long(globalCte.getValor()));
			}
		}

		// Exactly two rows must come back with values. For example, if only the entry-type
		// constant exists, the size is 1 and the method throws even though that field was set.
		if ( vCtes.size() != 2 || booValueNull )
			throw new BusinessRuleException(OPE_CMB_COD_APUNTE + "," + OPE_CMB_ID_RELA_EV_ACT
					                        + ((CenOpeResourceBundle)header.getErrBundle()).getString("TheValueOfCteIsNull"),
					                        -100);
	}

	/**
	 * Names of the global constants looked up in setCteParameters; they are used both in the query
	 * and in the error message.
	 */
	private static final String OPE_CMB_COD_APUNTE = "OPE_CMB_COD_APUNTE";
	private static final String OPE_CMB_ID_RELA_EV_ACT = "OPE_CMB_ID_RELA_EV_ACT";
}
