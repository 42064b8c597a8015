package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Consumos de programas de funcionamiento
 *
 * Proyecto: OCEN
 * Subsistema: OPERACION
 */

public class CenOpePaFuConsumosTermHelper {

	/**
	 * Inserta un consumo de un programa de funcionamiento de un módulo térmicas.
	 *
	 * @param header                  Cabecera de la petición de Servlet
	 * @param paFuConsumoData      Datos del consumo.
	 * @param errorBundle             Recurso con los valores del properties de errores
	 * @return Indicador de si se inserta o no el consumo.
	 * @throws BusinessRuleException si se produce un error de negocio
	 * @throws GcgcCorruptedRegisterException si el registro no cumple los requisitos
	 * @throws CenOpeClassMethodBadUseException si se produce un error de programa al usar una función de uso
	 * @throws SQLException si se produce un error de SQL
	 */
	public boolean insertConsumo( CenOpeRqHeaderData header,
			                      CenOpePaFuConsumosTermData paFuConsumoData,
	                              ResourceBundle errorBundle ) 
	                             throws BusinessRuleException, GcgcCorruptedRegisterException, CenOpeClassMethodBadUseException, SQLException {
		CenopePafuTermicasCons pafuCons = null;
		boolean bInsert = false;
		try {
			// One system date taken from the request header is used for both the update and
			// creation dates, so the two stamps match on a new row.
			Date fecHorActual = CenOpeComunHelper.getSystemDate(header);
			pafuCons = new CenopePafuTermicasCons();
			
			// The new row's id comes from newId on the request connection. The idConsumo in the
			// data object is not used on insert.
			pafuCons.newId(header.getConn());
			pafuCons.setIdPafuTermicas(paFuConsumoData.getIdPafuTermicas());
			// These getters turn null and "null" into "", so absent text values reach the row as
			// empty strings.
			pafuCons.setCodConcepto(paFuConsumoData.getCodConcepto());
			pafuCons.setInicio(paFuConsumoData.getInicio());
			pafuCons.setAcoplamiento(paFuConsumoData.getAcoplamiento());
			pafuCons.setPlenaCarga(paFuConsumoData.getPlenaCarga());
			pafuCons.setTotal(paFuConsumoData.getTotal());
			pafuCons.setComentario(paFuConsumoData.getComentario());
			
			pafuCons.setUpdateUser(Long.toString(header.getUser().getId()));
			pafuCons.setUpdateDateExtended(fecHorActual);
			// This records the fully qualified name of this helper class as the update program.
			pafuCons.setUpdateProgram(new CenOpePaFuConsumosTermHelper().getClass().getName());
			pafuCons.setCreateDateExtended(fecHorActual);
			
			// The optimistic lock is not set on insert. Only the update methods copy it from the
			// request.
			bInsert = pafuCons.insert(header.getConn());
		} catch(GcqsQuerySystemException e) {
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
					+ e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
					.getString("ErrorWhileOperatingDatabase"), -100L);
		}
		return bInsert;
	}
	
	/**
	 * Modifica un consumo de un programa de funcionamiento de un módulo térmicas
	 *
	 * @param header                  Cabecera de la petición de Servlet
	 * @param paFuConsumoData      Datos del consumo.
	 * @param errorBundle             Recurso con los valores del properties de errores
	 * @return Indicador de si se ha modificado o no el consumo.
	 * @throws BusinessRuleException si se produce un error de negocio
	 * @throws GcgcCorruptedRegisterException si el registro no cumple los requisitos
	 * @throws CenOpeClassMethodBadUseException si se produce un error de programa al usar una función de uso
	 * @throws SQLException si se produce un error de SQL
	 */
	public boolean updateConsumo( CenOpeRqHeaderData header, 
			                      CenOpePaFuConsumosTermData paFuConsumoData, 
	                              ResourceBundle errorBundle) 
	                              throws BusinessRuleException, GcgcCorruptedRegisterException, CenOpeClassMethodBadUseException, SQLException {
		CenopePafuTermicasCons pafuCons = null;
		boolean bUpdate = false;
		List vList = null;
		try {
			Date fecHorActual = CenOpeComunHelper.getSystemDate(header);
			// The filter is built by appending the numeric id to the text "ID_CONSUMO=". Only the
			// first row returned is used.
			vList = CenopePafuTermicasCons.search(header.getConn(),
					"ID_CONSUMO=" + paFuConsumoData.getIdConsumo(), "");
			if (!vList.isEmpty()) {
				pafuCons = (CenopePafuTermicasCons) vList.get(0);
			} else {
				return false;
			}
		    // Every field is overwritten from the data object whatever its modified flag, so a
		    // field the client left empty is written as "".
		    pafuCons.setIdPafuTermicas(paFuConsumoData.getIdPafuTermicas());
			pafuCons.setCodConcepto(paFuConsumoData.getCodConcepto());
			pafuCons.setInicio(paFuConsumoData.getInicio());
			pafuCons.setAcoplamiento(paFuConsumoData.getAcoplamiento());
			pafuCons.setPlenaCarga(paFuConsumoData.getPlenaCarga());
			pafuCons.setTotal(paFuConsumoData.getTotal());
			pafuCons.setComentario(paFuConsumoData.getComentario());

			pafuCons.setUpdateUser(Long.toString(header.getUser().getId()));
			pafuCons.setUpdateDateExtended(fecHorActual);
			pafuCons.setUpdateProgram(new CenOpePaFuConsumosTermHelper().getClass().getName());

			// The lock value comes from the request, not from the row just read, so the update
			// carries the version the client sent.
			pafuCons.setOptimistLock(paFuConsumoData.getOptimistLock());
			
			bUpdate = pafuCons.update(header.getConn());
		} catch (GcqsQuerySystemException e) {
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
					+ e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
					.getString("ErrorWhileOperatingDatabase"), -100L);
		}
		return bUpdate;
	}
	
	/**
	 * Inserta un consumo de una parada de un programa de funcionamiento de un módulo térmicas.
	 *
	 * @param header                  Cabecera de la petición de Servlet
	 * @param paFuConsumoParadaData   Datos del consumo en parada.
	 * @param errorBundle             Recurso con los valores del properties de errores
	 * @return Indicador de si se inserta o no el consumo en parada.
	 * @throws BusinessRuleException si se produce un error de negocio
	 * @throws GcgcCorruptedRegisterException si el registro no cumple los requisitos
	 * @throws CenOpeClassMethodBadUseException si se produce un error de programa al usar una función de uso
	 * @throws SQLException si se produce un error de SQL
	 */
	public boolean insertConsumoParada( CenOpeRqHeaderData header,
			                            CenOpePaFuConsumosParadaTermData paFuConsumoParadaData,
			                            ResourceBundle errorBundle ) 
			                           throws BusinessRuleException, GcgcCorruptedRegisterException, CenOpeClassMethodBadUseException, SQLException {
		CenopePafuTermicasConsP pafuConsPar = null;
		boolean bInsert = false;
		try {
			Date fecHorActual = CenOpeComunHelper.getSystemDate(header);
			pafuConsPar = new CenopePafuTermicasConsP();

			pafuConsPar.newId(header.getConn());
			pafuConsPar.setIdPafuTermicas(paFuConsumoParadaData.getIdPafuTermicas());
			pafuConsPar.setCodConcepto(paFuConsumoParadaData.getCodConcepto());
			pafuConsPar.setInicio(paFuConsumoParadaData.getInicio());
			pafuConsPar.setMinimo(paFuConsumoParadaData.getMinimo());
			pafuConsPar.setTotal(paFuConsumoParadaData.getTotal());

			pafuConsPar.setUpdateUser(Long.toString(header.getUser().getId()));
			// Stop consumptions store their dates as Timestamps built from the same millisecond
			// value, unlike setUpdateDateExtended on the other table.
			pafuConsPar.setUpdateDateTs(new java.sql.Timestamp(fecHorActual
					.getTime()));
			pafuConsPar.setUpdateProgram(new CenOpePaFuConsumosTermHelper().getClass().getName());
			pafuConsPar.setCreateDateTs(new java.sql.Timestamp(fecHorActual
					.getTime()));
			
			bInsert = pafuConsPar.insert(header.getConn());
		} catch(GcqsQuerySystemException e) {
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
					+ e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
					.getString("ErrorWhileOperatingDatabase"), -100L);
		}
		return bInsert;
	}
	
	/**
	 * Modifica un consumo de parada de un programa de funcionamiento de un módulo térmicas
	 *
	 * @param header                  Cabecera de la petición de Servlet
	 * @param paFuConsumoParadaData   Datos del consumo en parada.
	 * @param errorBundle             Recurso con los valores del properties de errores
	 * @return Indicador de si se ha modificado o no el consumo en parada.
	 * @throws BusinessRuleException si se produce un error de negocio
	 * @throws GcgcCorruptedRegisterException si el registro no cumple los requisitos
	 * @throws CenOpeClassMethodBadUseException si se produce un error de programa al usar una función de uso
	 * @throws SQLException si se produce un error de SQL
	 */
	public boolean updateConsumoParada( CenOpeRqHeaderData header, 
			                            CenOpePaFuConsumosParadaTermData paFuConsumoParadaData, 
	                                    ResourceBundle errorBundle)
	                                   throws BusinessRuleException, GcgcCorruptedRegisterException, CenOpeClassMethodBadUseException, SQLException {
		CenopePafuTermicasConsP pafuConsPar = null;
		boolean bUpdate = false;

		List vListPar = null;
		try {
			Date fecHorActual = CenOpeComunHelper.getSystemDate(header);
			// This looks up the stop consumption by its numeric id and keeps only the first row
			// found.
			vListPar = CenopePafuTermicasConsP.search(header.getConn(),
					"ID_CONSUMO=" + paFuConsumoParadaData.getIdConsumo(), "");
			if (!vListPar.isEmpty()) {
				pafuConsPar = (CenopePafuTermicasConsP) vListPar.get(0);
			} else {
				return false;
			}
			pafuConsPar.setIdPafuTermicas(paFuConsumoParadaData.getIdPafuTermicas());
			pafuConsPar.setCodConcepto(paFuConsumoParadaData.getCodConcepto());
			pafuConsPar.setInicio(paFuConsumoParadaData.getInicio());
			pafuConsPar.setMinimo(paFuConsumoParadaData.getMinimo());
			pafuConsPar.setTotal(paFuConsumoParadaData.getTotal());

			pafuConsPar.setUpdateUser(Long.toString(header.getUser().getId()));
			pafuConsPar.setUpdateDateTs(new java.sql.Timestamp(fecHorActual.getTime()));
			pafuConsPar.setUpdateProgram(new CenOpePaFuConsumosTermHelper().getClass().getName());

			// As in updateConsumo, the request's lock value replaces the one read from the row
			// before the update is made.
			pafuConsPar.setOptimistLock(paFuConsumoParadaData.getOptimistLock());
			
			bUpdate = pafuConsPar.update(header.getConn());
		} catch (GcqsQuerySystemException e) {
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
					+ e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
					.getString("ErrorWhileOperatingDatabase"), -100L);
		}
		return bUpdate;
	}
}
