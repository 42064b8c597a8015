package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.operacion.servlets.CenOpeSeGeGetMeasureRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeSeGeGetMeasureRequest;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

/**
 * Recoge los datos de la consulta de medidas de generación.
 *
 */
public class CenOpeSeGeMeasureData {
	/**
	 * Clase interna
	 */
	public static class MeasureDataListInner {
		/**
		 * Holds one node, a parameter code and a value. The value's setter is named setFecHorIni.
		 */
		private String sCodNodoAsociado;
		private Long lCodParam;
		private double dValue;

		/**
		 * Get the value of sCodNodoAsociado
		 * @return sCodNodoAsociado
		 */
		public String getCodNodoAsociado() {
			return this.sCodNodoAsociado;
		}
		/**
		 * Set the value of sCodNodoAsociado
		 * @param sCodNodoAsociado
		 */
		public void setCodNodoAsociado(final String _sCodNodoAsociado) {
			this.sCodNodoAsociado = _sCodNodoAsociado;
		}
		/**
		 * Get the value of lCodParam
		 * @return lCodParam
		 */
		public Long getCodParam() {
			return this.lCodParam;
		}
		/**
		 * Set the value of lCodParam
		 * @param lCodParam
		 */
		public void setCodParam(final Long _lCodParam) {
			this.lCodParam = _lCodParam;
		}
		/**
		 * Get the value of dValue
		 * @return dValue
		 */
		public double getValue() {
			return this.dValue;
		}
		/**
		 * Set the value of dValue
		 * @param dValue
		 */
		public void setFecHorIni(final double _dValue) {
			this.dValue = _dValue;
		}
	}

	/**
	 * Clase interna
	 */
	public static class MeasureDataInner {
		private String sCodUtilizacion;
		private Date tsFecHorIni;
		//vector de MeasureDataList
		private Vector vMeasureDataList;

		/**
		 * Starts with an empty list so getMeasureDataList never returns null unless it is
		 * replaced.
		 */
		public MeasureDataInner() {
			// Conjunto de datos vacio
			this.vMeasureDataList = new Vector();
		}

		/**
		 * Get the value of sCodUtilizacion
		 * @return sCodUtilizacion
		 */
		public String getCodUtilizacion() {
			return this.sCodUtilizacion;
		}
		/**
		 * Set the value of sCodUtilizacion
		 * @param sCodUtilizacion
		 */
		public void setCodUtilizacion(final String _sCodUtilizacion) {
			this.sCodUtilizacion = _sCodUtilizacion;
		}
		/**
		 * Get the value of tsFecHorIni
		 * @return tsFecHorIni
		 */
		public Date getFecHorIni() {
			return this.tsFecHorIni;
		}
		/**
		 * Set the value of tsFecHorIni
		 * @param tsFecHorIni
		 */
		public void setFecHorIni(final Date _tsFecHorIni) {
			this.tsFecHorIni = _tsFecHorIni;
		}
		/**
		 * Get the value of vMeasureDataList
		 * @return vMeasureDataList
		 */
		public Vector getMeasureDataList() {
			return this.vMeasureDataList;
		}
		/**
		 * Set the value of vMeasureDataList
		 * @param vMeasureDataList
		 */
		public void setMeasureDataList(final Vector _vMeasureDataList) {
			this.vMeasureDataList = _vMeasureDataList;
		}
    }

	/**
	 * Método de consulta 
	 */
	public static CenBdiMeasureReadingsValuesData getMeasures(
              CenOpeRqHeaderData _header, CenOpeSeGeGetMeasureRequestDOMImpl _rqMeasure)
              throws InvalidRequest, GcqsQuerySystemException,
                     BusinessRuleException, SQLException,
                     GcgcCorruptedRegisterException {

		//Devolver resultados de busqueda
		CenBdiMeasureReadingsValuesData cData = new CenBdiMeasureReadingsValuesData();

		// The checked exceptions are rethrown unchanged, so callers see the original type.
		try {
			MeasureDataInner measureData = new MeasureDataInner();
			measureData.setCodUtilizacion(_rqMeasure.getCodUtilizacion());
			// The start date must not be null; it is turned into a Timestamp for every measure
			// request at 835.
			measureData.setFecHorIni(_rqMeasure.getFecHorIniTs());

			ICenOpeSeGeGetMeasureRequest.MeasureList.Measure measureReg = null;
			int i = 0;
			int iCount = 0;
			int iSize = _rqMeasure.getMeasureListCount();

			MeasureDataListInner measureDataList = new MeasureDataListInner();
			String[] sCodNodoAsociado = new String[iSize];
			ArrayList lstMeasuresRequest = new ArrayList();
			ArrayList vMedidasFinal = new ArrayList();
			// For each requested node, its configured measure codes are looked up and appended to
			// one request list shared by all nodes.
			for (i=0; i<iSize;i++) {
				measureReg = _rqMeasure.getMeasureList(i).getMeasure();
				sCodNodoAsociado[i] = measureReg.getCodNodoAsociado();				
				measureDataList.setCodNodoAsociado(sCodNodoAsociado[i]);
				measureData.getMeasureDataList().addElement(measureDataList);
				Vector vMedidas = null;
				vMedidas = CenOpeSeGeHelper
							.findCodParamMedidasSeGe(_header, measureData.getCodUtilizacion(), sCodNodoAsociado[i]);
				
				int iTam = vMedidas.size();
				for (iCount = 0; iCount<iTam;iCount++) {
					CenopeSegeConfigMedidas medida = (CenopeSegeConfigMedidas)vMedidas.elementAt(iCount);
					CenBdiMeasureReadingsRequestData data = new CenBdiMeasureReadingsRequestData();
					data.initAll();
					data.setMeasureCode(medida.getCodParam());
					data.setIniDate(new Timestamp(measureData.getFecHorIni().getTime()));
					// Each measure asks for a single period starting at the request's start time.
					data.setNumPeriod(1L);
					lstMeasuresRequest.add(data);
				}
				// The readings helper takes a CenRqHeaderData, so connection, user, language,
				// profile and country are copied from the operation header.
				CenRqHeaderData header = new CenRqHeaderData();
				header.setConn(_header.getConn());
				header.setUser(_header.getUser());
				header.setLanguage(_header.getLanguage());
				header.setProfile(_header.getProfile());
				header.setCountry(_header.getCountry());

				Log.getInstance().trace("CenOpeLiga - " + header.getUser());
				// Each pass sends the whole list gathered so far and replaces the previous result,
				// so only the last pass's readings are kept.
				vMedidasFinal = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, lstMeasuresRequest);
				
			}
			int iTotal = vMedidasFinal.size();
			// cData ends as the last reading returned. With no readings, the empty object created
			// at the start is returned.
			for (int j=0;j<iTotal;j++){
				cData = (CenBdiMeasureReadingsValuesData)vMedidasFinal.get(j);
			}			
		} catch (InvalidRequest e) {
			//Se propaga el error
			throw e;
		} catch (GcqsQuerySystemException e) {
			throw e;
		} catch (BusinessRuleException e) {
			throw e;				
		} catch (SQLException e) {
			throw e;
		} catch (GcgcCorruptedRegisterException e) {
			throw e;
		}
		
		return cData;
	}
}
