package com.cydenex.ocen.sap.helper;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.Vector;

/**
 * Data of a seismic event and the elements near it. The eight element vectors stay null until
 * setElementsData or setElementsDataProf runs, and the time zone stays null unless set.
 */
public class CenSapSeismicData {
	private Date date;
	private double magnitud;
	private double latitud;
	private double longitud;
	private double profundidad;
	
	private double radioInf;
	private double radioSeg;
	
	private String email;
	private int usuario;
	
	private Vector estInfluencia;
	private Vector estSeguridad;
	private Vector tipoEstInf;
	private Vector tipoEstSeg;
	private String distrito;
	
	/** Lista de tipologias de elementos */
	private Vector InfTipologia;
	private Vector SegTipologia;
	private Vector InfDistancia;
	private Vector SegDistancia;
	
	private TimeZone timeZone = null;
	
	
	/**
	 * Crea un objeto CenSapSeismicData con los valores pasados.
	 * 
	 * @param date: Fecha del evento
	 * @param magnitud: Magnitud
	 * @param latitud: Latitud donde ocurrio el evento
	 * @param longitud: Longitud donde ocurrio el evento
	 * @param profundidad: Profundidad donde ocurrio el evento
	 * @param radioInf: Radio de influencia del evento. (Radio dentro del cual se consideran afectados los elementos estudiados).
	 * @param radioSeg: Radio de seguridad del evento. (Radio de analisis del evento).
	 */
	public CenSapSeismicData(Date date, double magnitud, double latitud, double longitud, double profundidad, 
							 double radioInf, double radioSeg, String email, String distrito){
		// usuario is not set here and stays 0 until setUsuario.
		this.date = date;
		this.magnitud = magnitud;
		this.latitud = latitud;
		this.longitud = longitud;
		this.profundidad = profundidad;
		this.radioInf = radioInf;
		this.radioSeg = radioSeg;
		this.email = email;
		this.distrito = distrito;
	}
	
	/**
	 * @return the date
	 */
	public Date getDate() {
		return date;
	}

	/**
	 * @param date the date to set
	 */
	public void setDate(Date date) {
		this.date = date;
	}

	/**
	 * @return the magnitud
	 */
	public double getMagnitud() {
		return magnitud;
	}

	/**
	 * @param magnitud the magnitud to set
	 */
	public void setMagnitud(double magnitud) {
		this.magnitud = magnitud;
	}

	/**
	 * @return the latitud
	 */
	public double getLatitud() {
		return latitud;
	}

	/**
	 * @param latitud the latitud to set
	 */
	public void setLatitud(double latitud) {
		this.latitud = latitud;
	}

	/**
	 * @return the longitud
	 */
	public double getLongitud() {
		return longitud;
	}

	/**
	 * @param longitud the longitud to set
	 */
	public void setLongitud(double longitud) {
		this.longitud = longitud;
	}

	/**
	 * @return the profundidad
	 */
	public double getProfundidad() {
		return profundidad;
	}

	/**
	 * @param profundidad the profundidad to set
	 */
	public void setProfundidad(double profundidad) {
		this.profundidad = profundidad;
	}
	
	/**
	 * @return the radioInf
	 */
	public double getRadioInf(){
		return this.radioInf;
	}
	
	/**
	 * @param radioInf the radioInf to set
	 */
	public void setRadioInf(double radioInf){
		this.radioInf = radioInf;
	}
	
	/**
	 * @return the radioSeg
	 */
	public double getRadioSeg(){
		return this.radioSeg;
	}
	
	/**
	 * @param radioSeg the radioSeg to set
	 */
	public void setRadioSeg(double radioSeg){
		this.radioSeg = radioSeg;
	}
	
	public String getEmail(){
		return this.email;
	}
	
	public void setEmail(String email){
		this.email = email;
	}
	
	/**
	 * @return the estInfluencia
	 */
	public Vector getEstInfluencia(){
		// Returns the internal vector itself, so changes through it show in this object. It is
		// null before the elements are set.
		return this.estInfluencia;
	}
	
	/**
	 * @return the estSeguridad
	 */
	public Vector getEstSeguridad(){
		return this.estSeguridad;
	}
	
	public int getUsuario(){
		return this.usuario;
	}
	
	public void setUsuario(int usuario){
		this.usuario = usuario;
	}
	
	public Vector getTipoEstInf(){
		return this.tipoEstInf;
	}
	
	public Vector getTipoEstSeg(){
		return this.tipoEstSeg;
	}
	
	public String getDistrito(){
		return this.distrito;
	}
	
	public void setDistrito(String distrito){
		this.distrito = distrito;
	}
	
	/**
	 * Sorts the caller's list in place with CenSapElementsDataComparator, so the list must be
	 * modifiable and hold only CenSapElementsData. Each call replaces all eight vectors.
	 */
	public void setElementsData(List lista){
		Collections.sort(lista,new CenSapElementsDataComparator());
		
		CenSapElementsData aux = null;
		this.estInfluencia = new Vector();
		this.estSeguridad = new Vector();
		this.tipoEstInf = new Vector();
		this.tipoEstSeg = new Vector();
		this.InfTipologia = new Vector();
		this.SegTipologia = new Vector();
		this.InfDistancia = new Vector();
		this.SegDistancia = new Vector();
		
		// Within each group the four vectors stay parallel: index i in the names, types,
		// typologies and distances describes the same element, in sorted order.
		for(int i=0; i<lista.size(); i++){
			aux = (CenSapElementsData) lista.get(i);
			
			// A distance equal to radioInf counts as influence. Everything farther goes to the
			// safety group whatever radioSeg is, e.g. with radioInf 10 and radioSeg 50 an element
			// at 80 is still listed.
			if(aux.getDistancia() <= this.radioInf){
				this.estInfluencia.add(aux.getNombreElemento());
				this.tipoEstInf.add(aux.getTipoElemento());
				this.InfTipologia.add(new Integer(aux.getTipologia()));
				this.InfDistancia.add(new Double(aux.getDistancia()));
			}
			else{
				this.estSeguridad.add(aux.getNombreElemento());
				this.tipoEstSeg.add(aux.getTipoElemento());
				this.SegTipologia.add(new Integer(aux.getTipologia()));
				this.SegDistancia.add(new Double(aux.getDistancia()));
			}
		}
	}
	
	/**
	 * Same split as setElementsData, but elements beyond radioSeg are dropped, e.g. with radioInf
	 * 10 and radioSeg 50 an element at 80 appears in neither group.
	 */
	public void setElementsDataProf(List lista){
		Collections.sort(lista,new CenSapElementsDataComparator());
		
		CenSapElementsData aux = null;
		this.estInfluencia = new Vector();
		this.estSeguridad = new Vector();
		this.tipoEstInf = new Vector();
		this.tipoEstSeg = new Vector();
		this.InfTipologia = new Vector();
		this.SegTipologia = new Vector();
		this.InfDistancia = new Vector();
		this.SegDistancia = new Vector();
		
		for(int i=0; i<lista.size(); i++){
			aux = (CenSapElementsData) lista.get(i);
			
			if(aux.getDistancia() <= this.radioInf){
				this.estInfluencia.add(aux.getNombreElemento());
				this.tipoEstInf.add(aux.getTipoElemento());
				this.InfTipologia.add(new Integer(aux.getTipologia()));
				this.InfDistancia.add(new Double(aux.getDistancia()));
			}
			else if(aux.getDistancia() >= this.radioInf && aux.getDistancia() <= this.radioSeg){
				this.estSeguridad.add(aux.getNombreElemento());
				this.tipoEstSeg.add(aux.getTipoElemento());
				this.SegTipologia.add(new Integer(aux.getTipologia()));
				this.SegDistancia.add(new Double(aux.getDistancia()));
			}
		}
	}

	/**
	 * Typologies are boxed as Integer and distances as Double, one per entry of the matching name
	 * vector.
	 */
	public Vector getInfTipologia() {
		return InfTipologia;
	}
	
	public Vector getSegTipologia() {
		return SegTipologia;
	}
	
	public Vector getInfDistancia() {
		return InfDistancia;
	}
	
	public Vector getSegDistancia() {
		return SegDistancia;
	}

	/**
	 * @return the timeZone
	 */
	public TimeZone getTimeZone() {
		return timeZone;
	}

	/**
	 * @param timeZone the timeZone to set
	 */
	public void setTimeZone(TimeZone timeZone) {
		this.timeZone = timeZone;
	}
}
