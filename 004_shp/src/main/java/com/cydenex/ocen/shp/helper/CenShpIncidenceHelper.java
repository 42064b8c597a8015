/*
 * Writes one incidence from a CenShpIncidenceData list to the table behind CenshpGcIncidencias,
 * inserting a new row or updating an existing one. managementIncidence takes the child at the
 * given index, then loads or creates the record and checks the optimistic lock on updates. It
 * copies only fields whose null flag is false, sets the audit fields and writes through the
 * header's connection. It returns the record id and lock value, and turns data and SQL errors into
 * BusinessRuleException with bundle messages.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.persistence.gc.CenshpGcIncidencias;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenShpIncidenceHelper {
	private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";
	private static final String CEN_ERR_CORRUPTED_DATA = "CorruptedData";
	private static final String CEN_ERR_REG_MOD = "RegisterWasModified";
	private static final String CEN_ERR_REG_EXI = "RegisterNotFound";
	private static final String CEN_ERR_CODE_EXISTS = "PlanifAdjustExists";
	private static final String CEN_ERR_INVALID_REQUEST_XML_FORMAT = "InvalidRequestXMLFormat";
	/**
	 * Stored as the modifying program on inserted rows only.
	 */
	private static final String NAME_CLASS = "com.cydenex.ocen.shp.helper.CenShpIncidenceHelper";

	/**
	 * Inserts or updates the incidence at the given index
	 *@param header contains information of the request like schema, user, ...
	 *@param bundle file with the messages
	 *@param incidenceData contains the data of incidences
	 *@param iIndice index of the incidence in the list
	 *@param lMaxIncid logical id assigned to a new incidence
	 *@return an ArrayList with the id_gc_incid and the opt_lck
	 *@exception BusinessRuleException
	 */
	public static ArrayList managementIncidence(CenRqHeaderData header, ResourceBundle bundle, CenShpIncidenceData incidenceData, int iIndice, Long lMaxIncid)
		throws BusinessRuleException {
			CenshpGcIncidencias incidData = null;
			CenShpIncidenceData incidenceIndexData = null;
			ArrayList aResults = null;
			Vector vIncidencias = new Vector();
			Log logInstance = null;
			Long lIdGcIncid = new Long(0);
			Long lOptimistLock = new Long(0);
			aResults = new ArrayList();
			boolean bInsert = false;
			int iIncidencias = 0;						
			RegOutBD reg = null;
			logInstance = Log.getInstance();
			header.getConn();
			// One date taken up front serves as both update and creation date, so both audit
			// fields of a new row match.
			Date dtDate = new Date(System.currentTimeMillis());
			logInstance.trace("["	+ new Timestamp(System.currentTimeMillis()).toString() + "]: Comienzo del método managementPlanif");
			
		try {
			vIncidencias = incidenceData.getIncidenciasList();
			
			// The index must lie within the list and the element must be a CenShpIncidenceData;
			// otherwise elementAt or the cast throws an unchecked exception that the catch blocks
			// below do not translate.
			incidenceIndexData = (CenShpIncidenceData) incidenceData.getIncidenciasList().elementAt(iIndice);
			
		
			if (!incidenceData.getIncidenciasListIsNull()){															
			
					// An id of 0, the default when the request carried none, selects insert; any
					// other id must already exist in the table.
					if (incidenceIndexData.getIdGcIncid().longValue() == 0) {
						incidData = new CenshpGcIncidencias();
						bInsert = true;
					} else {
						incidData = CenshpGcIncidencias.read(header.getConn(), incidenceIndexData.getIdGcIncid());
			
						/* If the register was not found */
						if (incidData == null) {
							Object[] registerNotFound_arg = { "INCIDENCIA: " + incidenceIndexData.getIdIncidencia() + "" };
			
							// Business-rule rejections use code 100, while data and SQL faults
							// below use -100; the bundle must be a CenBdiResourceBundle or the
							// cast fails.
							throw new BusinessRuleException(((CenBdiResourceBundle) bundle).getString(CEN_ERR_REG_EXI, registerNotFound_arg), 100L);
						}
			
					  /* Comprobar que el registro no ha sido modificado */
					  if (incidenceIndexData.getOptimistLock().longValue() != incidData.getOptimistLock()) {
						// For example, a request lock of 3 against a stored lock of 4 throws
						// RegisterWasModified before any field is copied or written.
						throw new BusinessRuleException(((CenBdiResourceBundle) bundle).getString(CEN_ERR_REG_MOD), 100L);
					  }
					}
			
			
					// Only fields the request supplied overwrite the record, so an update keeps
					// stored values for omitted fields.
					if (!incidenceIndexData.getFechaIsNull()) {
						incidData.setFechaExtended(new Date(incidenceIndexData.getFecha().getTime()));
					}
			
					if (!incidenceIndexData.getTipoIsNull()) {
						incidData.setTipo(incidenceIndexData.getTipo());
					}
			
					if (!incidenceIndexData.getOptimistLockIsNull()) {
						incidData.setOptimistLock(incidenceIndexData.getOptimistLock());
					}
			
					if (!incidenceIndexData.getDescripcionIsNull()) {
						incidData.setDescripcion(incidenceIndexData.getDescripcion());
					}																																											

					incidData.setFecHorActExtended(dtDate);
					incidData.setCodUsuarioAct(Long.toString(header.getUser().getId()));					
										
					/* Realizar inserción */
						if (incidenceIndexData.getIdGcIncid().longValue() == 0) {
							/*
							 * Assign logical key and insert in the database
							 */
							incidData.newId(header.getConn());
							// The logical id comes from the caller's lMaxIncid, not from the
							// request; newId has already assigned the record id before the insert.
							incidData.setIdIncidencia(lMaxIncid);
							incidData.setFecHorCreacionExtended(dtDate);
							incidData.setProgramaAct(NAME_CLASS);
							incidData.insert(header.getConn());
							aResults.add(new Long(incidData.getIdGcIncid()));
							// A new row reports lock value 1 as a fixed number instead of reading
							// it back from the record.
							aResults.add(new Long(1));
							
						} else {
							/* Actualizar el registro si existe */
							incidData.update(header.getConn());
							
							// After the update, the id and lock are read back from the record, so
							// the caller receives whatever lock value update leaves there.
							lIdGcIncid = new Long(incidData.getIdGcIncid());
							lOptimistLock = new Long(incidData.getOptimistLock()); 
							aResults.add(lIdGcIncid);
							aResults.add(lOptimistLock);							   
			   			}			
			}	
			
			// The id comes first and the lock second; the list is empty only when the list flag
			// was true.
			return aResults;

		} catch (GcgcCorruptedRegisterException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenBdiResourceBundle) bundle).getString(CEN_ERR_CORRUPTED_DATA), -100L);
		} catch (SQLException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			// The SQL error text is passed as detail alongside the bundle message.
			throw new BusinessRuleException(-100L, ((CenBdiResourceBundle) bundle).getString(CEN_ERR_OPERATING_DB), e.toString());
		/* Las BusinessRuleException se propagan directamente */
		} catch (BusinessRuleException e) {
			// Rethrown unchanged so the code 100 exceptions built above reach the caller as they
			// are.
			throw e; 
		}
	}
}
