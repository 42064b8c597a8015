package com.cydenex.ocen.operacion.persistence;

/**
 * Describes one measure that could not be reported: its location, section, unit and measure, plus
 * an error code and message set through setError.
 */
public class CenOpePaDiCCDatasErrorMeasure {

	private String strCod_Central;
	private String strDesCentral;
	private String strCod_Ubicacion;
	private String strDes_Ubicacion;
	private String strId_Apartado;
	private String strDescripcion_Ap;
	private String strId_Subapartado;
	private String strDescripcion_Sub;
	private String strUnidad;
	private String strDes_Medida_Ope;
	private String strCod_Medida;
	private String strDes_Medida;
	private String strError;
	private String strErrorDescripcion;		
	/**
	 * Messages stored for error codes 1 and 2 respectively.
	 */
	private final String _IS_NULL = "No existen datos para esa medida";
	private final String _PTE = "La medida está pendiente de cálculo";
	
	
	/**
	 * Every field starts null, so getError returns null until setError succeeds.
	 */
	public CenOpePaDiCCDatasErrorMeasure(){
		this.strCod_Central 			= null;
		this.strDesCentral 				= null;
		this.strCod_Ubicacion 			= null;
		this.strDes_Ubicacion 			= null; 		
		this.strId_Apartado 			= null; 			
		this.strDescripcion_Ap 			= null;
		this.strId_Subapartado 			= null; 			
		this.strDescripcion_Sub			= null;
		this.strUnidad 					= null;
		this.strDes_Medida_Ope 			= null;
		this.strCod_Medida 				= null;
		this.strDes_Medida 				= null;
		this.strError 					= null;
		this.strErrorDescripcion 		= null;			
	}
	
	/**
	 * Null fields print as "null". The plant code and plant description are not included.
	 */
	@Override
	public String toString(){
	
		return 		this.getCodUbicacion() + " " +
					this.getDesUbicacion() + " " +
					this.getIdApartado() + " " +
					this.getDescripcionAp() + " " +
					this.getIdSubapartado() + " " + 	
					this.getDescripcionSub() + " " +
					this.getUnidad() + " " +
					this.getDesMedidaOpe() + " " +
					this.getCodMedida() +
					this.getError() + " " +
					this.getErrorDescripcion() + " " +
					this.getDesMedida();
					
	}
	
	/**
	 *@return Returns the strDesCentral.
	 */
	public String getDesCentral() {
		return strDesCentral;
	}
	/**
	 *@param s The strDesCentral to set.
	 */
	public void setDesCentral(String s) {
		strDesCentral = s;
	}
	public void setDesMedida(String s) {
		strDes_Medida = s;
	}
	public String getDesMedida() {
		return strDes_Medida;
	}
	public String getCodCentral() {
		return strCod_Central;
	}
	public void setCodCentral(String s) {
		this.strCod_Central = s ;		
	}
	/**
	 * Setea el error
	 *@param int i Integer que contiene que error toca
	 *@return boolean si ha podido setear el error
	 */
	public boolean setError(int i) 
	{
		 
		boolean booRtn = true;
		
		// Only 1 (no data) and 2 (pending calculation) are known. For any other value the previous
		// code and description stay as they were and false is returned.
		switch (i){
			case 1: //No hay valor
				// The code is stored as text, so callers compare getError against "1" or "2", not
				// against integers.
				this.strError= "1";
				this.strErrorDescripcion = _IS_NULL;
				booRtn = true;
			break;
			case 2: //Pendiente
				this.strError= "2";
				this.strErrorDescripcion = _PTE;
				booRtn = true;
			break;			
			default:
				booRtn = false;
			break;
		}
		return booRtn;
	}
	/**
	 *@return Returns the strDes_Ubicacion.
	 */
	public String getDesUbicacion() {
		return strDes_Ubicacion;
	}
	/**
	 *@return Returns the strCod_Ubicacion.
	 */
	public String getCodUbicacion() {
		return strCod_Ubicacion;
	}
	/**
	 *@param strCod_Ubicacion The strCod_Ubicacion to set.
	 */
	public void setCodUbicacion(String s) {
		strCod_Ubicacion = s;
	}
	/**
	 *@param strDes_Ubicacion The strDes_Ubicacion to set.
	 */
	public void setDesUbicacion(String s) {
		strDes_Ubicacion = s;
	}
	/**
	 *@param strId_Apartado The strId_Apartado to set.
	 */
	public void setIdApartado(String s) {
		strId_Apartado = s;
	}
	/**
	 *@param strDescripcion_Ap The strDescripcion_Ap to set.
	 */
	public void setDescripcionAp(String s) {
		strDescripcion_Ap = s;
	}
	/**
	 *@param strId_Subapartado The strId_Subapartado to set.
	 */
	public void setIdSubapartado(String s) {
		strId_Subapartado = s;
	}
	/**
	 *@param strDescripcion_Sub The strDescripcion_Sub to set.
	 */
	public void setDescripcionSub(String s) {
		strDescripcion_Sub = s;
	}
	/**
	 *@param strUnidad The strUnidad to set.
	 */
	public void setUnidad(String s) {
		strUnidad = s;
	}
	/**
	 *@param strDes_Medida_Ope The strDes_Medida_Ope to set.
	 */
	public void setDesMedidaOpe(String s) {
		strDes_Medida_Ope = s;
	}
	/**
	 *@param strCod_Medida The strCod_Medida to set.
	 */
	public void setCodMedida(String s) {
		strCod_Medida = s;
	}
	/**
	 *@return Returns the strId_Apartado.
	 */
	public String getIdApartado() {
		return strId_Apartado;
	}
	/**
	 *@return Returns the strDescripcion_Ap.
	 */
	public String getDescripcionAp() {
		return strDescripcion_Ap;
	}
	/**
	 *@return Returns the strId_Subapartado.
	 */
	public String getIdSubapartado() {
		return strId_Subapartado;
	}
	/**
	 *@return Returns the strDescripcion_Sub.
	 */
	public String getDescripcionSub() {
		return strDescripcion_Sub;
	}
	/**
	 *@return Returns the strUnidad.
	 */
	public String getUnidad() {
		return strUnidad;
	}
	/**
	 *@return Returns the strDes_Medida_Ope.
	 */
	public String getDesMedidaOpe() {
		return strDes_Medida_Ope;
	}
	/**
	 *@return Returns the strCod_Medida.
	 */
	public String getCodMedida() {
		return strCod_Medida;
	}
	/**
	 *@return Returns the strErrorDescripcion.
	 */
	public String getErrorDescripcion() {
		return strErrorDescripcion;
	}
	/**
	 *@return Returns the strError.
	 */
	public String getError() {
		return strError;
	}
}
