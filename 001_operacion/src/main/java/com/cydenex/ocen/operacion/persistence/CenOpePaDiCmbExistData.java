package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.comunef.helper.CenBdiInterfazCmbOpeCEPCData;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;

import java.sql.SQLException;

/**

 * Objeto que alamcena las reservas y existencia de un código CMB
 */
public class CenOpePaDiCmbExistData {

	private String	codCmb;
	private long	codUnidad;
	private double	valorRes;
	private double	valorEnt;
	private String	datosProvisionales;	

/**
 * There is the data container.
 */
	public CenOpePaDiCmbExistData() {
		super();
	}


	/**
	 * Scales reserve and daily input by dPercMult, then converts them from the reference unit of
	 * existence to _codUnidadConfig. For example, a reserve of 200 with dPercMult 0.5 converts
	 * 100. codUnidad records the configured unit.
	 */
	public CenOpePaDiCmbExistData(	CenOpeRqHeaderData header, CenBdiInterfazCmbOpeCEPCData interfazData , long _codUnidadConfig, double dPercMult)
											throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException {
		super();
		// Reserva
		if (!Double.isInfinite(interfazData.getValueReserve()) && !Double.isNaN(interfazData.getValueReserve()) && interfazData.getValueReserve()!=0.0)
		{
			this.setValRes(CenOpeComunHelper.convertUnits(header, interfazData.getCodReferenceUnitExistence(), _codUnidadConfig, 
				interfazData.getValueReserve() * dPercMult));							
		}
		else
		{
			this.setValRes(0.0);
		}


		// Entradas diarias
		if (!Double.isInfinite(interfazData.getValueDailyInput()) && !Double.isNaN(interfazData.getValueDailyInput())  && interfazData.getValueDailyInput()!=0.0)  
		{
			this.setValEnt(CenOpeComunHelper.convertUnits(header, interfazData.getCodReferenceUnitExistence(), _codUnidadConfig, 
				interfazData.getValueDailyInput() * dPercMult));
		}
		else
		{
			this.setValEnt(0.0);
		}

		this.setCodCmb(interfazData.getComplexCodes());
		this.setCodUnidad(_codUnidadConfig);
		//Datos Provisionales
		this.setDatosProvisionales(getFlagDatosProvisionales(interfazData));
	}

	
	/**
	 * Constructor que mantiene la unidad de referencia de los datos, sin conversión
	 * @param header
	 * @param interfazData
	 * @param dPercMult
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 * @throws GcqsQuerySystemException
	 * @throws BusinessRuleException 
	 */
	public CenOpePaDiCmbExistData(	CenOpeRqHeaderData header, CenBdiInterfazCmbOpeCEPCData interfazData, double dPercMult)
											throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException {
		super();
		// Reserva
		if (!Double.isInfinite(interfazData.getValueReserve()) && !Double.isNaN(interfazData.getValueReserve()) )
		{
			this.setValRes(
				interfazData.getValueReserve() * dPercMult);							
		}
		else
		{
			this.setValRes(0.0);
		}


		// Entradas diarias
		if (!Double.isInfinite(interfazData.getValueDailyInput()) && !Double.isNaN(interfazData.getValueDailyInput())  )  
		{
			this.setValEnt(
				interfazData.getValueDailyInput() * dPercMult);
		}
		else
		{
			this.setValEnt(0.0);
		}

		this.setCodCmb(interfazData.getComplexCodes());
		// The unit kept is the reference unit of the data, so readers must convert values
		// themselves.
		this.setCodUnidad(interfazData.getCodReferenceUnitExistence());

		//Datos Provisionales
		this.setDatosProvisionales(getFlagDatosProvisionales(interfazData ));
	}
	
	
	/**
	 * Returns the interface flag unchanged, null included.
	 */
	private String getFlagDatosProvisionales(CenBdiInterfazCmbOpeCEPCData interfazData)
	throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException,BusinessRuleException
	{
		String StrFlagProvisionales = interfazData.getFlagProvisionales();
		return 	StrFlagProvisionales;
	}	
	
	
	
	
	/**
	 * Gets the value of codCmb
	 *
	 * @return Returns a String
	 */
	public String getCodCmb() {
		return codCmb;
	}
	/**
	 * Sets the value of codCmb
	 *
	 * @param _codCmb The value to assign codCmb.
	 */
	public void setCodCmb(String _codCmb) {
		this.codCmb = _codCmb;
	}
	/**
	 * Gets the value of codUnidad
	 *
	 * @return Returns a long
	 */
	public long getCodUnidad() {
		return codUnidad;
	}
	/**
	 * Sets the value of codUnidad
	 *
	 * @param _codUnidad The value to assign codUnidad.
	 */
	public void setCodUnidad(long _codUnidad) {
		this.codUnidad = _codUnidad;
	}
	/**
	 * Gets the value of valorRes
	 *
	 * @return Returns a double
	 */
	public double getValRes() {
		return valorRes;
	}
	/**
	 * Sets the value of valorRes
	 *
	 * @param _valorRes The value to assign valorRes.
	 */
	public void setValRes(double _valorRes) {
		this.valorRes = _valorRes;
	}
	/**
	 * Gets the value of valorEnt
	 *
	 * @return Returns a double
	 */
	public double getValEnt() {
		return valorEnt;
	}
	/**
	 * Sets the value of valorEnt
	 *
	 * @param _valorEnt The value to assign valorEnt.
	 */
	public void setValEnt(double _valorEnt) {
		this.valorEnt = _valorEnt;
	}
	
	
	public void setDatosProvisionales(String strValor)
	{
		this.datosProvisionales = strValor;
	}
	public String getDatosProvisionales()
	{
		return this.datosProvisionales;
	}
}
