/*
 * Holds one time segment of power data for an element, loaded from one of three query row layouts,
 * each of which writes its own source tag into _origenPot. setValuesProca and setValuesInGeDeGe
 * clip the row's start and end to a caller window, while setValuesCaracTec loads technical limits
 * and marks the segment available. getCopia builds an independent holder with rewrapped numbers
 * and cloned lists. isSamesValuesGroup compares the power, ramp and time values of two segments.
 * Group ids and possible assetto rows build up over repeated calls to introGrupoDisponible and
 * insertAsetosPosibles.
 */
package com.cydenex.ocen.operacion.domain;

import java.sql.Timestamp;
import java.util.ArrayList;

/**
 *	Data del PROCATRAMOS
 *
 */
public class CenOpeProcaTramosData {

	/**
	 * Set only from the argument of setValuesCaracTec or the setter; the other loaders leave it
	 * untouched.
	 */
	private Long _idSecuencialElementos = null;
	private Timestamp _fecIniTramo = null;
	private Timestamp _fecFinTramo = null;
	/**
	 * Derived in setValuesProca from _potDisponible, forced to 1 by setValuesCaracTec, and left
	 * unchanged by setValuesInGeDeGe.
	 */
	private int	 _disponibilidad;			// 1:Disponible - 0:No Disponible
	private Double _potDisponible = null;
	private Double _potMaxima = null;
	private Double _potImpuesta = null;
	private Double _potMinima = null;
	private Double _semiBanda = null;
	private Double _gradSal = null;
	private Double _gradDis = null;
	private Long _tiempoAvv = null;
	private Long _tiempoArr = null;
	private String _codUp = null;
	/**
	 * Each loader overwrites this with its own tag constant, so it reflects the last loader called
	 * on the instance.
	 */
	private String  _origenPot = null;
	private int		_disponibilidadUP;				//  1:Disponible 	  - 0:No Disponible
	private int		_disponibilidadAssetto;			//  1:Compatible 	  - 0:No Compatible
	private String 	_codMotivacion = null;
	private String 	_desMotivacion = null;
	private Double _tcaUp = null;
	private Double _tcaDw = null;
	/**
	 * Raised by introGrupoDisponible only when a new id is added, so it matches the size of
	 * _gruposDisponibles unless the setter is used.
	 */
	private int  	_numGruposDisponibles = 0;
	private Double 	_orden;
	private String	_tipoGrupo = null;

	private boolean _disponibilidadTurbogas = false;				//  true:Disponible 	  - false:No Disponible
	private boolean _disponibilidadVapor = false;					//  true:Disponible 	  - false:No Disponible


	/**
	 * Raw list created lazily by introGrupoDisponible; it holds the String form of each group id,
	 * not Long values.
	 */
	private ArrayList _gruposDisponibles = null;


	private Double _potMaximaTG = null;
	private Double _potMaximaTV = null;
	private Double _potMinimaTG = null;
	private Double _potMinimaTV = null;
	private Double _potImpuestaTG = null;
	private Double _potImpuestaTV = null;

	private Long   _idSecDisposition = null;
	/**
	 * Raw list of Object[] rows added by insertAsetosPosibles; column _POS_ID_DISP of each row
	 * holds a disposition id.
	 */
	private ArrayList _asetosPosibles = null;
	private String 	  _notaAseto = null;

	private Double _potTemp = null;
	private Double _numGVR1 = null;
	private Double _numGVR2 = null;

	/**
	 * Changed only through its setter and incNumGruposPotImpuesta; nothing in this class derives
	 * it.
	 */
	private int  	_numGruposPotImpuesta = 0;

	private int		_GVRmode = 0;

	private static final String _PROCA = "PROCA";
	private static final String _INGEDEGE = "INGEDEGE";
	private static final String _CARACTEC = "CARACTEC";
	private static final String _MODIFIED = "MODIFIED";

	private static final int _DISPONIBLE = 1;
	private static final int _INDISPONIBLE = 0;

	/**
	 * Used both as the row index whose id becomes _idSecDisposition and as the id column read in
	 * isAsetoInAsetosPosibles.
	 */
	private static final int _POS_ID_DISP = 0;

	public CenOpeProcaTramosData(){
		// empty
	}

	/**
	 * Expects data[0] and data[1] as Timestamps, then available, maximum, imposed and minimum
	 * power, semiband, two ramp values and two times in slots 2 to 10. A null slot leaves the
	 * field's previous value in place, so on a reused instance older values survive. The time
	 * slots are parsed directly as Long, so a text such as "5.0" makes the constructor throw
	 * NumberFormatException.
	 */
	public void setValuesProca(Object[] data, Timestamp tsFecIni, Timestamp tsFecFin) {
		// rellenar con datos de la query
		Timestamp fechaIniTramo = ((Timestamp)data[0]);
		Timestamp fechaFinTramo = ((Timestamp)data[1]);
		// Clips the segment to the window: a row from 00:00 to 06:00 with a window from 02:00 to
		// 05:00 yields 02:00 to 05:00. The window bounds are cloned, so later setTime calls on the
		// caller's objects do not move this segment.
		if (fechaIniTramo.getTime() < tsFecIni.getTime()) {
			_fecIniTramo = (Timestamp)tsFecIni.clone();
		} else {
			_fecIniTramo = fechaIniTramo;
		}
		if (fechaFinTramo.getTime() > tsFecFin.getTime()) {
			_fecFinTramo = (Timestamp)tsFecFin.clone();
		} else {
			_fecFinTramo = fechaFinTramo;
		}
		if (data[2] != null) { _potDisponible = new Double(data[2].toString());       }
		// Null or non-positive available power makes the segment unavailable; 0.0 gives 0 and 35.2
		// gives 1.
		if ((_potDisponible != null)&&(_potDisponible.doubleValue() > 0)) {
			_disponibilidad = 	_DISPONIBLE;
		} else {
			_disponibilidad = _INDISPONIBLE;
		}
		if (data[3] != null) { _potMaxima = new Double(data[3].toString());           }
		if (data[4] != null) { _potImpuesta = new Double(data[4].toString());         }
		if (data[5] != null) { _potMinima = new Double(data[5].toString());           }
		if (data[6] != null) { _semiBanda = new Double(data[6].toString());           }
		if (data[7] != null) { _gradSal = new Double(data[7].toString());             }
		if (data[8] != null) { _gradDis = new Double(data[8].toString());             }
		if (data[9] != null) { _tiempoAvv = new Long(data[9].toString());             }
		if (data[10] != null) { _tiempoArr = new Long(data[10].toString()); 	          }
		_origenPot = _PROCA;

	}

	/**
	 * Uses the same date clipping as setValuesProca but reads only available power and a
	 * motivation code. data[2] is dereferenced without a null check, so a null there throws
	 * NullPointerException. _disponibilidad is not recalculated here.
	 */
	public void setValuesInGeDeGe(Object[] data, Timestamp tsFecIni, Timestamp tsFecFin) {
		// rellenar con datos de la query
		Timestamp fechaIniTramo = ((Timestamp)data[0]);
		Timestamp fechaFinTramo = ((Timestamp)data[1]);

		if (fechaIniTramo.getTime() < tsFecIni.getTime()) {
			_fecIniTramo = (Timestamp)tsFecIni.clone();
		} else {
			_fecIniTramo = fechaIniTramo;
		}
		if (fechaFinTramo.getTime() > tsFecFin.getTime()) {
			_fecFinTramo = (Timestamp)tsFecFin.clone();
		} else {
			_fecFinTramo = fechaFinTramo;
		}
		_potDisponible = new Double(data[2].toString());
		if (data[3] != null) { _codMotivacion = data[3].toString();                         }
		_origenPot = _INGEDEGE;
	}

	/**
	 * Sets no dates; the id comes from the argument, and data[1] fills both maximum and available
	 * power.
	 */
	public void setValuesCaracTec(Long idSecuencialElementos, Object[] data) {
		_idSecuencialElementos = idSecuencialElementos;
		// rellenar con datos de la query
		if (data[0] != null) { _codUp = data[0].toString();                     }
		//Si se le pasa .. hay que quitarle la ',' y luego introducir como Double
		if (data[1] != null) { 

			// A decimal comma is turned into a dot before parsing, so "123,5" becomes 123.5 for
			// both _potMaxima and _potDisponible.
			int posicion = data[1].toString().indexOf(",");
			String strPMAX = null;
			if (posicion > 0) {
				strPMAX = data[1].toString().replace(',','.');
				_potMaxima = new Double(strPMAX);
				_potDisponible = new Double(strPMAX);
			} 	else {
				_potMaxima = new Double(data[1].toString());       
				_potDisponible = new Double(data[1].toString());
			}
		}	
		if (data[2] != null) { _potMinima = new Double(data[2].toString());     }
		//Si se le pasa .. hay que quitarle la ',' y luego introducir como Double
		if (data[3] != null) { 
			int posicion = data[3].toString().indexOf(",");
			String strSemibanda = null;
			if (posicion > 0) {
				strSemibanda = data[3].toString().replace(',','.');
				_semiBanda = new Double(strSemibanda);
			} 	else {
				_semiBanda = new Double(data[3].toString());        
			}
		}
		if (data[4] != null) { _gradSal = new Double(data[4].toString());       }
		if (data[5] != null) { _gradDis = new Double(data[5].toString());       }
		if (data[6] != null) { 
			// Unlike setValuesProca, the times are parsed as double and truncated toward zero, so
			// "90.7" stores 90 and "-1.5" stores -1.
			Double dbl = new Double(Double.parseDouble(data[6].toString()));
			_tiempoAvv = new Long(dbl.longValue());
		}
		if (data[7] != null) { 
			Double dbl = new Double(Double.parseDouble(data[7].toString()));
			_tiempoArr = new Long(dbl.longValue());
		}
		if (data[8] != null) { _orden = new Double(data[8].toString()); }
		if (data[9] != null) { _tipoGrupo = data[9].toString(); }

		_origenPot = _CARACTEC;
	    // Marks every segment loaded this way as available, whatever its power values.
	    _disponibilidad = _DISPONIBLE;

	}

	/**
	 * Boxed numbers are rewrapped, but the two Timestamps are shared with the copy, so calling
	 * setTime on one changes both.
	 */
	public CenOpeProcaTramosData getCopia() {
		CenOpeProcaTramosData copia = new CenOpeProcaTramosData();
		if (_idSecuencialElementos != null) { copia.setIdSecuencialElementos(new Long(_idSecuencialElementos.longValue())); }
		copia.setFecIniTramo(_fecIniTramo);
		copia.setFecFinTramo(_fecFinTramo);

		copia.setDisponibilidad(_disponibilidad);
		if (_potDisponible != null) { copia.setPotDisponible(new Double(_potDisponible.doubleValue())); }
		if (_potMaxima != null) { copia.setPotMaxima(new Double(_potMaxima.doubleValue())); }
		if (_potImpuesta != null) { copia.setPotImpuesta(new Double(_potImpuesta.doubleValue())); }
		if (_potMinima != null) { copia.setPotMinima(new Double(_potMinima.doubleValue())); }
		if (_semiBanda != null) { copia.setSemiBanda(new Double(_semiBanda.doubleValue())); }
		if (_gradSal != null) { copia.setGradSal(new Double(_gradSal.doubleValue())); }
		if (_gradDis != null) { copia.setGradDis(new Double(_gradDis.doubleValue())); }
		if (_tiempoAvv != null) { copia.setTiempoAvv(new Long(_tiempoAvv.longValue())); }
		if (_tiempoArr != null) { copia.setTiempoArr(new Long(_tiempoArr.longValue())); }
		copia.setOrigenPot(_origenPot);
		copia.setCodUp(_codUp);
		copia.setNumGruposDisponibles(_numGruposDisponibles);
		if (_orden != null) { copia.setOrden(new Double(_orden.doubleValue())); }
		copia.setTipoGrupo(_tipoGrupo);
		copia.setDisponibilidadUP(_disponibilidadUP);
		copia.setDisponibilidadAssetto(_disponibilidadAssetto);
		copia.setCodMotivacion(_codMotivacion);
		copia.setDesMotivacion(_desMotivacion);
		if (_tcaUp != null) { copia.setTcaUp(new Double(_tcaUp.doubleValue())); }
		if (_tcaDw != null) { copia.setTcaDw(new Double(_tcaDw.doubleValue())); }
		copia.setDisponibilidadTurbogas(_disponibilidadTurbogas);
		copia.setDisponibilidadVapor(_disponibilidadVapor);
		// ArrayList.clone is shallow: the copy gets its own list, but the Object[] rows of
		// _asetosPosibles stay shared.
		if (_gruposDisponibles != null) { copia.setGruposDisponibles((ArrayList)_gruposDisponibles.clone()); }
		if (_potMaximaTG != null) { copia.setPotMaximaTG(new Double(_potMaximaTG.doubleValue())); }
		if (_potMaximaTV != null) { copia.setPotMaximaTV(new Double(_potMaximaTV.doubleValue())); }
		if (_potMinimaTG != null) { copia.setPotMinimaTG(new Double(_potMinimaTG.doubleValue())); }
		if (_potMinimaTV != null) { copia.setPotMinimaTV(new Double(_potMinimaTV.doubleValue())); }
		if (_potImpuestaTG != null) { copia.setPotImpuestaTG(new Double(_potImpuestaTG.doubleValue())); }
		if (_potImpuestaTV != null) { copia.setPotImpuestaTV(new Double(_potImpuestaTV.doubleValue())); }
		if (_idSecDisposition != null) { copia.setIdSecDisposition(new Long (_idSecDisposition.longValue())); }
		if (_asetosPosibles != null) { copia.setAsetoPosibles((ArrayList)_asetosPosibles.clone()); }
		copia.setNotaAseto(_notaAseto);
		if (_potTemp != null)  { copia.setPotTemp(new Double(_potTemp.doubleValue())); }
		if (_numGVR1 != null)  { copia.setNumGVR1(new Double(_numGVR1.doubleValue())); }
		if (_numGVR2 != null)  { copia.setNumGVR2(new Double(_numGVR2.doubleValue())); }
		copia.setNumGruposPotImpuesta(_numGruposPotImpuesta);
		copia.setGVRmode(_GVRmode);

		return copia;
	}

	/**
	 * Compares ids by their String form, so repeated ids are stored and counted once; a null
	 * argument throws NullPointerException on toString.
	 */
	public void introGrupoDisponible(Long idSecEleGrupo) {
		if (_gruposDisponibles == null) {
			_gruposDisponibles = new ArrayList();
		}
		if (!_gruposDisponibles.contains(idSecEleGrupo.toString())) {
			_gruposDisponibles.add(idSecEleGrupo.toString());
			incNumGruposDisponibles();
		}
	}

	/**
	 * Nullable fields count as equal when both are null and unequal when only one is. Minimum
	 * power, both ramps and both times are dereferenced on this side without a check, so a null
	 * there throws NullPointerException. Double.equals compares bit patterns: 0.0 and -0.0 differ,
	 * while NaN equals NaN. Every check runs even after a mismatch. Dates, codUp and the TG and TV
	 * values are not compared.
	 */
	public boolean isSamesValuesGroup(CenOpeProcaTramosData tramosData) {
		boolean bRet = true;
		if ((_potDisponible != null) || (tramosData.getPotDisponible() != null)) {
			if ((_potDisponible != null) && (tramosData.getPotDisponible() != null)) {
				if (!_potDisponible.equals(tramosData.getPotDisponible())) {
					bRet = false;
				}
			} else {
				bRet = false;
			}
		}
		if ((_potMaxima != null) || (tramosData.getPotMaxima() != null)) {
			if ((_potMaxima != null) && (tramosData.getPotMaxima() != null)) {
				if (!_potMaxima.equals(tramosData.getPotMaxima())) {
					bRet = false;
				}
			} else {
				bRet = false;
			}
		}
		if ((_potImpuesta != null) || (tramosData.getPotImpuesta() != null)) {
			if ((_potImpuesta != null) && (tramosData.getPotImpuesta() != null)) {
				if (!_potImpuesta.equals(tramosData.getPotImpuesta())) {
					bRet = false;
				}
			} else {
				bRet = false;
			}
		}
		// Requires _potMinima to be set here; a null minimum on the other side only yields false.
		if (!_potMinima.equals(tramosData.getPotMinima())) {
			bRet = false;
		}
		if ((_semiBanda != null) || (tramosData.getSemiBanda() != null)) {
			if ((_semiBanda != null) && (tramosData.getSemiBanda() != null)) {
				if (!_semiBanda.equals(tramosData.getSemiBanda())) {
					bRet = false;
				}
			} else {
				bRet = false;
			}
		}
		if (!_gradSal.equals(tramosData.getGradSal())) {
			bRet = false;
		}
		if (!_gradDis.equals(tramosData.getGradDis())) {
			bRet = false;
		}
		if (!_tiempoAvv.equals(tramosData.getTiempoAvv())) {
			bRet = false;
		}
		if (!_tiempoArr.equals(tramosData.getTiempoArr())) {
			bRet = false;
		}
		// The motivation code is the only text field that takes part in the comparison.
		if (_codMotivacion != null || tramosData.getCodMotivacion() != null) {
			if (_codMotivacion != null && tramosData.getCodMotivacion() != null) {
				if (!_codMotivacion.equals(tramosData.getCodMotivacion())) {
					bRet = false;
				}
			} else {
				bRet = false;
			}
		}
		return bRet;
	}

	public Long getIdSecuencialElementos() {
		return _idSecuencialElementos;
	}

	public void setIdSecuencialElementos(Long idSecuencialElementos) {
		_idSecuencialElementos = idSecuencialElementos;
	}

	public Timestamp getFecIniTramo() {
		return _fecIniTramo;
	}

	public void setFecIniTramo(Timestamp fecIniTramo) {
		_fecIniTramo = fecIniTramo;
	}
	/**
	 * Lets a caller clear the start date, which the setter cannot tell apart from an unset value.
	 */
	public void setNullFecIniTramo() {
		_fecIniTramo = null;
	}	

	public Timestamp getFecFinTramo() {
		return _fecFinTramo;
	}

	public void setFecFinTramo(Timestamp fecFinTramo) {
		_fecFinTramo = fecFinTramo;
	}
	public void setNullFecFinTramo() {
		_fecFinTramo = null;
	}	

	public int getDisponibilidad() {
		return _disponibilidad;
	}
	public void setDisponibilidad(int disponibilidad) {
		_disponibilidad = disponibilidad;
	}

	public Double getPotDisponible() {
		return _potDisponible;
	}
	public void setPotDisponible(Double potDisponible) {
		_potDisponible = potDisponible;
	}

	public Double getPotMaxima() {
		return _potMaxima;
	}
	public void setPotMaxima(Double potMaxima) {
		_potMaxima = potMaxima;
	}

	public Double getPotImpuesta() {
		return _potImpuesta;
	}
	public void setPotImpuesta(Double potImpuesta) {
		_potImpuesta = potImpuesta;
	}

	public Double getPotMinima() {
		return _potMinima;
	}
	public void setPotMinima(Double potMinima) {
		_potMinima = potMinima;
	}

	public Double getSemiBanda() {
		return _semiBanda;
	}
	public void setSemiBanda(Double semiBanda) {
		_semiBanda = semiBanda;
	}

	public Double getGradSal() {
		return _gradSal;
	}
	public void setGradSal(Double gradSal) {
		_gradSal = gradSal;
	}

	public Double getGradDis() {
		return _gradDis;
	}
	public void setGradDis(Double gradDis) {
		_gradDis = gradDis;
	}

	public Long getTiempoAvv() {
		return _tiempoAvv;
	}
	public void setTiempoAvv(Long tiempoAvv) {
		_tiempoAvv = tiempoAvv;
	}

	public Long getTiempoArr() {
		return _tiempoArr;
	}
	public void setTiempoArr(Long tiempoArr) {
		_tiempoArr = tiempoArr;
	}

	public String getCodUp() {
		return _codUp;
	}
	public void setCodUp(String codUp) {
		_codUp = codUp;
	}

	public int getDisponibilidadUP() {
		return _disponibilidadUP;
	}
	public void setDisponibilidadUP(int disponibilidadUP) {
		_disponibilidadUP = disponibilidadUP;
	}

	public int getDisponibilidadAssetto() {
		return _disponibilidadAssetto;
	}
	public void setDisponibilidadAssetto(int disponibilidadAssetto) {
		_disponibilidadAssetto = disponibilidadAssetto;
	}

	public String getCodMotivacion() {
		return _codMotivacion;
	}
	public void setCodMotivacion(String codMotivacion) {
		_codMotivacion = codMotivacion;
	}

	public String getDesMotivacion() {
		return _desMotivacion;
	}
	public void setDesMotivacion(String desMotivacion) {
		_desMotivacion = desMotivacion;
	}

	public Double getTcaUp() {
		return _tcaUp;
	}
	public void setTcaUp(Double tcaUp) {
		_tcaUp = tcaUp;
	}

	public Double getTcaDw() {
		return _tcaDw;
	}
	public void setTcaDw(Double tcaDw) {
		_tcaDw = tcaDw;
	}

	public String getOrigenPot() {
		return _origenPot;
	}
	public void setOrigenPot(String origenPot) {
		_origenPot = origenPot;
	}

	public int getNumGruposDisponibles() {
		return _numGruposDisponibles;
	}
	public void setNumGruposDisponibles(int numGruposDisponibles) {
		_numGruposDisponibles = numGruposDisponibles;
	}
	/**
	 * Bypasses the duplicate check in introGrupoDisponible, so the count can then exceed the list
	 * size.
	 */
	public void incNumGruposDisponibles() {
		_numGruposDisponibles++;
	}

	public Double getOrden() {
		return _orden;
	}
	public void setOrden(Double orden) {
		_orden = orden;
	}

	public String getTipoGrupo() {
		return _tipoGrupo;
	}
	public void setTipoGrupo(String tipoGrupo) {
		_tipoGrupo = tipoGrupo;
	}
	public boolean getDisponibilidadTurbogas() {
		return _disponibilidadTurbogas;
	}

	public void setDisponibilidadTurbogas(boolean disponibilidadTurbogas) {
		 _disponibilidadTurbogas = disponibilidadTurbogas;
	}
	public boolean getDisponibilidadVapor() {
		return _disponibilidadVapor;
	}

	public void setDisponibilidadVapor(boolean disponibilidadVapor) {
		 _disponibilidadVapor = disponibilidadVapor;
	}
	public ArrayList getGruposDisponibles() {
		return _gruposDisponibles;
	}

	public void setGruposDisponibles(ArrayList gruposDisponibles) {
		 _gruposDisponibles = gruposDisponibles;
	}

	public Double getPotMaximaTG() {
		return _potMaximaTG;
	}
	public void setPotMaximaTG(Double potMaximaTG) {
		_potMaximaTG = potMaximaTG;
	}

	public Double getPotMinimaTG() {
		return _potMinimaTG;
	}
	public void setPotMinimaTG(Double potMinimaTG) {
		_potMinimaTG = potMinimaTG;
	}

	public Double getPotImpuestaTG() {
		return _potImpuestaTG;
	}
	public void setPotImpuestaTG(Double potImpuestaTG) {
		_potImpuestaTG = potImpuestaTG;
	}

	public Double getPotMaximaTV() {
		return _potMaximaTV;
	}
	public void setPotMaximaTV(Double potMaximaTV) {
		_potMaximaTV = potMaximaTV;
	}

	public Double getPotMinimaTV() {
		return _potMinimaTV;
	}
	public void setPotMinimaTV(Double potMinimaTV) {
		_potMinimaTV = potMinimaTV;
	}

	public Double getPotImpuestaTV() {
		return _potImpuestaTV;
	}
	public void setPotImpuestaTV(Double potImpuestaTV) {
		_potImpuestaTV = potImpuestaTV;
	}

	public Long getIdSecDisposition() {
		return _idSecDisposition;
	}
	public void setIdSecDisposition(Long idSecDisposition) {
		_idSecDisposition = idSecDisposition;
	}

	public ArrayList getAsetosPosibles() {
		return _asetosPosibles;
	}
	public void setAsetoPosibles(ArrayList asetosPosibles) {
		_asetosPosibles = asetosPosibles;
	}
	/**
	 * Appends every row in order; only row 0 sets _idSecDisposition, from its column 0. Given rows
	 * {{7,…},{9,…}} the id becomes 7 and both rows are added. A second call replaces the id with
	 * its own first row but keeps the earlier rows. A null array changes nothing, and an empty one
	 * leaves the list uncreated.
	 */
	public void insertAsetosPosibles(Object[][] objAsetosPosibles) {
		if (objAsetosPosibles != null) {
			for ( int i = 0; i < objAsetosPosibles.length; i++ ) {
				if (i == _POS_ID_DISP) {
					// Row 0's id must render as an integer string, or the Long constructor throws
					// NumberFormatException.
					_idSecDisposition = new Long(objAsetosPosibles[i][0].toString());
				}
				if (_asetosPosibles == null) {
					_asetosPosibles = new ArrayList();
				}
				_asetosPosibles.add(objAsetosPosibles[i]);
			}
		}
	}

	public String getNotaAseto() {
		return _notaAseto;
	}
	public void setNotaAseto(String notaAseto) {
		_notaAseto = notaAseto;
	}

	/**
	 * Scans the rows in order and stops at the first whose id column, parsed as Long, equals
	 * idAseto. An unset list or a null idAseto returns false, because Long.equals(null) is false.
	 */
	public boolean isAsetoInAsetosPosibles(Long idAseto) {
		boolean lbRet = false;
		if (_asetosPosibles != null) {
			for (int i = 0; (i < _asetosPosibles.size()) && (!lbRet); i++ ) {
				Object[] objAseto = (Object[])_asetosPosibles.get(i);
				// Every row checked before a match must hold a parseable id in column 0, or
				// NumberFormatException ends the scan.
				Long lIdDisp = new Long(objAseto[_POS_ID_DISP].toString());
				if (lIdDisp.equals(idAseto)) {
					lbRet = true;					
				}
			}
		}
		return lbRet;
	}

	public Double getPotTemp() {
		return _potTemp;
	}
	public void setPotTemp(Double potTemp) {
		_potTemp = potTemp;
	}

	public Double getNumGVR1() {
		return _numGVR1;
	}
	public void setNumGVR1(Double numGVR1) {
		_numGVR1 = numGVR1;
	}

	public Double getNumGVR2() {
		return _numGVR2;
	}
	public void setNumGVR2(Double numGVR2) {
		_numGVR2 = numGVR2;
	}

	public int getNumGruposPotImpuesta() {
		return _numGruposPotImpuesta;
	}
	public void setNumGruposPotImpuesta(int numGruposPotImpuesta) {
		_numGruposPotImpuesta = numGruposPotImpuesta;
	}
	/**
	 * Only this method and the setter change the counter.
	 */
	public void incNumGruposPotImpuesta() {
		_numGruposPotImpuesta++;
	}

	public int getGVRmode() {
		return _GVRmode;
	}
	/**
	 * The value is stored and copied as it is; this class gives no meaning to any mode number.
	 */
	public void setGVRmode(int GVRmode) {
		_GVRmode = GVRmode;
	}

}
