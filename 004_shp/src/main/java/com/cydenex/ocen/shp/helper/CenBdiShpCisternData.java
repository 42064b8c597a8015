/*
 * Carries one cistern record as pairs of a value field and a boolean flag that is true while the
 * value is unset. It also serves as a container whose cistern list holds one such record per
 * cistern of a create/modify request. The request constructor walks the request's cisterns, copies
 * each present field into a fresh instance through its setter, and stores the resulting Vector on
 * the outer instance, whose own record fields stay unset. Setters store a value and clear its
 * flag, the IsNull methods expose the flags, and the init methods restore a field's default and
 * set its flag again. Callers should read a numeric field together with its IsNull method, since
 * an unset number and a stored zero return the same value.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.servlets.ICenBdiShpCreateModifyCisternRequest;

import isf.servlets.InvalidRequest;

import java.sql.Timestamp;
import java.util.Vector;

public class CenBdiShpCisternData {

	/**
	 * Each value field is followed by its flag; the flag starts true and only a setter clears it,
	 * so a getter's 0, 0.0 or null alone does not show whether a value was set.
	 */
	private long _lIdGcCisternas = 0L;
	private boolean _bIdGcCisternasNull = true;
	private long _lIdCliente = 0L;
	private boolean _bIdClienteNull = true;
	private long _lOptimistLock = 0L;
	private boolean _bOptimistLockNull = true;
	private Timestamp _tsFechaEntrada = null;
	private boolean _bFechaEntradaNull = true;
	private Timestamp _tsFechaSalida = null;
	private boolean _bFechaSalidaNull = true;
	private double _dPesoEntrada = 0.0;
	private boolean _bPesoEntradaNull = true;
	private double _dPesoSalida = 0.0;
	private boolean _bPesoSalidaNull = true;
	private long _lEnergia = 0L;
	private boolean _bEnergiaNull = true;
	private double _dVolumen = 0.0;
	private boolean _bVolumenNull = true;
	private double _dPeso = 0.0;
	private boolean _bPesoNull = true;
	private String _szNAlbaran = null;
	private boolean _bNAlbaranNull = true;
	private double _dPcs = 0.0;
	private boolean _bPcsNull = true;
	private String _szPlanta = null;
	private boolean _bPlantaNull = true;
	private Timestamp _tsFechaRegulariz = null;
	private boolean _bFechaRegularizNull = true;
	private long _lEnergiaRegulariz = 0L;
	private boolean _bEnergiaRegularizNull = true;
	private double _dPesoRegulariz = 0.0;
	private boolean _bPesoRegularizNull = true;
	private String _szFlagValidacion = null;
	private boolean _bFlagValidacionNull = true;
	private long _lEstado = 0L;
	private boolean _bEstadoNull = true;
	/**
	 * Filled only through setCisternList; the request constructor stores its per-cistern instances
	 * here.
	 */
	private Vector _vCisternList = null;
	private boolean _bCisternListNull = true;
	private String _szContrato = null;
	private boolean _bContratoNull = true;
	/**
	 * Unlike the other fields it has no null flag, so callers can only test the value itself;
	 * initAll is the one reset that clears it.
	 */
	private String stNPedido = null;
	/** Creates an empty cistern data instance */
    public CenBdiShpCisternData() {}

	/**
	 * Builds the cistern data from a create/modify request
	 * @param createModifyCisternRequest request holding the cisterns
	 */
	public CenBdiShpCisternData(ICenBdiShpCreateModifyCisternRequest createModifyCisternRequest) throws InvalidRequest {

		//local variables
		int iCisterns;

		// Holds CenBdiShpCisternData instances and is stored on this object even when it stays
		// empty.
		Vector vCisterns = new Vector();

		iCisterns = 0;
		// With a count of 0 the loop does not run and an empty list is stored, so
		// getCisternListIsNull still returns false.
		iCisterns= createModifyCisternRequest.getCisternCount ();

		// Each pass fills a new object with the fields of one cistern. A field the cistern leaves
		// null or empty stays unset in that object.
		for (int i = 0; i < iCisterns; i++) {

			ICenBdiShpCreateModifyCisternRequest.Cistern cisternRequest =
				                                  createModifyCisternRequest.getCistern(i);

			CenBdiShpCisternData cisternData = new CenBdiShpCisternData();

			// Numeric fields are copied with longValue only when present; an absent one leaves the
			// value 0 and the flag true in the new record.
			if (cisternRequest.getIdGcCisternas() != null)
			   cisternData.setIdGcCisternas(cisternRequest.getIdGcCisternas().longValue ());

			if (cisternRequest.getIdCliente() != null)
			   cisternData.setIdCliente(cisternRequest.getIdCliente().longValue ());

			if (cisternRequest.getOptimistLock() != null)
			   cisternData.setOptimistLock(cisternRequest.getOptimistLock().longValue ());

			// Timestamp.valueOf accepts only the JDBC form yyyy-[m]m-[d]d hh:mm:ss[.f...] and
			// throws IllegalArgumentException for other text, which ends the constructor before
			// any list is stored.
			if (cisternRequest.getFechaEntrada() != null && !cisternRequest.getFechaEntrada().equals (""))
			   cisternData.setFechaEntrada(Timestamp.valueOf(cisternRequest.getFechaEntrada ()));

			if (cisternRequest.getFechaSalida() != null && !cisternRequest.getFechaSalida().equals (""))
			   cisternData.setFechaSalida(Timestamp.valueOf(cisternRequest.getFechaSalida ()));

			if (cisternRequest.getPesoEntrada() != null && !cisternRequest.getPesoEntrada().equals (""))
			   cisternData.setPesoEntrada(cisternRequest.getPesoEntrada().doubleValue ());

			if (cisternRequest.getPesoSalida() != null && !cisternRequest.getPesoSalida().equals (""))
			   cisternData.setPesoSalida(cisternRequest.getPesoSalida().doubleValue ());

			if (cisternRequest.getEnergia() != null)
			   cisternData.setEnergia(cisternRequest.getEnergia().longValue ());

			if (cisternRequest.getVolumen() != null && !cisternRequest.getVolumen().equals (""))
			   cisternData.setVolumen(cisternRequest.getVolumen ().doubleValue ());

			if (cisternRequest.getPeso() != null && !cisternRequest.getPeso().equals (""))
			   cisternData.setPeso(cisternRequest.getPeso ().doubleValue ());

			if (cisternRequest.getNAlbaran() != null && !cisternRequest.getNAlbaran().equals (""))
			   cisternData.setNAlbaran(cisternRequest.getNAlbaran ());

			if (cisternRequest.getPcs() != null && !cisternRequest.getPcs().equals (""))
			   cisternData.setPcs(cisternRequest.getPcs ().doubleValue ());

			if (cisternRequest.getPlanta() != null && !cisternRequest.getPlanta().equals (""))
			   cisternData.setPlanta(cisternRequest.getPlanta ());

			if (cisternRequest.getFechaRegulariz() != null && !cisternRequest.getFechaRegulariz().equals (""))
			   cisternData.setFechaRegulariz(Timestamp.valueOf(cisternRequest.getFechaRegulariz ()));

			if (cisternRequest.getEnergiaRegulariz() != null)
			   cisternData.setEnergiaRegulariz(cisternRequest.getEnergiaRegulariz().longValue ());

			if (cisternRequest.getPesoRegulariz() != null && !cisternRequest.getPesoRegulariz().equals (""))
			   cisternData.setPesoRegulariz(cisternRequest.getPesoRegulariz().doubleValue ());

			if (cisternRequest.getFlagValidacion() != null && !cisternRequest.getFlagValidacion().equals (""))
			   cisternData.setFlagValidacion(cisternRequest.getFlagValidacion ());

			if (cisternRequest.getEstado() != null)
			   cisternData.setEstado(cisternRequest.getEstado().longValue ());

			// Contrato and NPedido are checked only for null, so an empty string is copied as is
			// and, for Contrato, still clears its flag.
			if (cisternRequest.getContrato() != null)
			   cisternData.setContrato(cisternRequest.getContrato ());

			if (cisternRequest.getNPedido() != null)
			   cisternData.setNPedido(cisternRequest.getNPedido());

			// Each pass adds its own object, so with 3 cisterns the list holds three separate
			// records.
			vCisterns.addElement(cisternData);

		 }

		 // Only this outer instance receives the list; its own record fields remain at their
		 // defaults.
		 this.setCisternList(vCisterns);

	}
	/**
	 * Setters
	 */

	public void setIdGcCisternas(long lData) {
		// Primitive setters accept any value, 0 included, and always clear the flag, so after
		// setIdGcCisternas(0) getIdGcCisternasIsNull returns false.
		_lIdGcCisternas = lData;
		_bIdGcCisternasNull = false;
	}

	public void setIdCliente(long lData) {
		_lIdCliente = lData;
		_bIdClienteNull = false;
	}

	public void setOptimistLock(long lData) {
		_lOptimistLock = lData;
		_bOptimistLockNull = false;
	}
	public void setFechaEntrada(Timestamp tsData) {
		// A null timestamp is ignored, keeping any earlier value and flag; initFechaEntrada is the
		// way to clear it.
		if (tsData != null) {
			_tsFechaEntrada = tsData;
			_bFechaEntradaNull = false;
		}
	}

	public void setFechaSalida(Timestamp tsData) {
		if (tsData != null) {
			_tsFechaSalida = tsData;
			_bFechaSalidaNull = false;
		}
	}

	public void setPesoEntrada(double dData) {
		_dPesoEntrada = dData;
		_bPesoEntradaNull = false;
	}

	public void setPesoSalida(double dData) {
		_dPesoSalida = dData;
		_bPesoSalidaNull = false;
	}

	public void setEnergia(long lData) {
		_lEnergia = lData;
		_bEnergiaNull = false;
	}

	public void setVolumen(double dData) {
		_dVolumen = dData;
		_bVolumenNull = false;
	}

	public void setPeso(double dData) {
		_dPeso = dData;
		_bPesoNull = false;
	}
	public void setNAlbaran(String szData) {
		// A null number is ignored the same way, unlike setFlagValidacion and setContrato, which
		// accept null.
		if (szData != null) {
			_szNAlbaran = szData;
			_bNAlbaranNull = false;
		}
	}

	public void setPcs(double dData) {
		_dPcs = dData;
		_bPcsNull = false;
	}
	public void setPlanta(String szData) {
		if (szData != null){
			_szPlanta = szData;
			_bPlantaNull = false;
		}
	}

	public void setFechaRegulariz(Timestamp tsData) {
		if (tsData != null){
			_tsFechaRegulariz = tsData;
			_bFechaRegularizNull = false;
		}
	}

	public void setEnergiaRegulariz(long lData) {
		_lEnergiaRegulariz = lData;
		_bEnergiaRegularizNull = false;
	}

	public void setPesoRegulariz(double dData) {
		_dPesoRegulariz = dData;
		_bPesoRegularizNull = false;
	}
	public void setFlagValidacion(String szData) {
		// With no null check, passing null stores null yet marks the field as set, and
		// getFlagValidacion then returns "".
		_szFlagValidacion = szData;
		_bFlagValidacionNull = false;
	}

	public void setEstado(long lData) {
		_lEstado = lData;
		_bEstadoNull = false;
	}
	public void setContrato(String szData) {
			// Same as setFlagValidacion: null is stored and the flag is still cleared.
			_szContrato = szData;
			_bContratoNull = false;
		}
	public void setCisternList(Vector vData) {

		// A null list is ignored, leaving any earlier list and its flag in place.
		if (vData != null) {
			_vCisternList = vData;
			_bCisternListNull = false;
		}
	}

	public void setNPedido(String stNPedido) {
		// Stores the value as given, null or empty included; there is no flag to update.
		this.stNPedido = stNPedido;
	}


	/**
	* Accesors
	*/

	public long getIdGcCisternas() {
		// Returns 0 when unset; check getIdGcCisternasIsNull to tell that apart from a stored 0.
		return _lIdGcCisternas;
	}

	public long getIdCliente() {
	   return _lIdCliente;
	}

	public long getOptimistLock() {
		return _lOptimistLock;
	}

	public Timestamp getFechaEntrada() {
		// Returns null while unset, since the field starts null and initFechaEntrada and initAll
		// set it back to null.
		return _tsFechaEntrada;
	}
	public Timestamp getFechaSalida() {
		return _tsFechaSalida;
	}
	public double getPesoEntrada() {
		return _dPesoEntrada;
	}
	public double getPesoSalida() {
		return _dPesoSalida;
	}
	public long getEnergia() {
		return _lEnergia;
	}
	public double getVolumen() {
			return _dVolumen;
	}
	public double getPeso() {
		return _dPeso;
	}
	public String getNAlbaran() {
		// Both null and the literal text "null" come back as "", so this getter never returns
		// null; for example setNAlbaran("null") clears the flag, yet getNAlbaran returns "".
		if (_szNAlbaran == null) {
			return "";
		} else if (_szNAlbaran.equals("null")) {
	   		return "";
	   	} else {
	   		return _szNAlbaran;
	   	}
	}
	public double getPcs() {
			return _dPcs;
	}
	public String getPlanta() {
		// Same mapping as getNAlbaran: null or "null" yields "".
		if (_szPlanta == null) {
			return "";
		} else if (_szPlanta.equals("null")) {
	   		return "";
	   	} else {
	   		return _szPlanta;
	   	}
	}
	public Timestamp getFechaRegulariz() {
		return _tsFechaRegulariz;
	}
	public long getEnergiaRegulariz() {
		return _lEnergiaRegulariz;
	}
	public double getPesoRegulariz() {
		return _dPesoRegulariz;
	}
	public String getFlagValidacion() {
		// Same mapping: null or "null" yields "", while the flag may still read false after
		// setFlagValidacion(null).
		if (_szFlagValidacion == null) {
			return "";
		} else if (_szFlagValidacion.equals("null")) {
	   		return "";
	   	} else {
	   		return _szFlagValidacion;
	   	}
	}

	public long getEstado() {
		return _lEstado;
	}
	public String getContrato() {
			// Same mapping as the other String getters: null or "null" yields "".
			if (_szContrato == null) {
				return "";
			} else if (_szContrato.equals("null")) {
		   		return "";
		   	} else {
		   		return _szContrato;
		   	}
		}
	/**
	 * One object per cistern of the request, in request order.
	 */
	public Vector getCisternList() {
		// Returns the stored Vector itself, so changes made through it show in this object; null
		// until setCisternList receives a non-null list.
		return _vCisternList;
	}


	/**
	 * Null flags
	 */
	public boolean getIdGcCisternasIsNull() {
		// The IsNull methods report only the flags and never look at the value, so a String field
		// holding "null" still reports false.
		return _bIdGcCisternasNull;
	}
	  public boolean getIdClienteIsNull() {
		return _bIdClienteNull;
	  }
	  public boolean getOptimistLockIsNull() {
		return _bOptimistLockNull;
	  }

	  public boolean getFechaEntradaIsNull() {
		return _bFechaEntradaNull;
	  }
	  public boolean getFechaSalidaIsNull() {
		return _bFechaSalidaNull;
	  }
	  public boolean getPesoEntradaIsNull() {
		return _bPesoEntradaNull;
	  }
	  public boolean getPesoSalidaIsNull() {
		return _bPesoSalidaNull;
	  }
	  public boolean getEnergiaIsNull() {
		return _bEnergiaNull;
	  }
	  public boolean getVolumenIsNull() {
			return _bVolumenNull;
		}
	  public boolean getPesoIsNull() {
	    return _bPesoNull;
	  }
	  public boolean getNAlbaranIsNull() {
		return _bNAlbaranNull;
	  }
	  public boolean getPcsIsNull() {
	  		return _bPcsNull;
	  }
	  public boolean getPlantaIsNull() {
	    return _bPlantaNull;
	  }
	  public boolean getFechaRegularizIsNull() {
		return _bFechaRegularizNull;
	  }
	  public boolean getEnergiaRegularizIsNull() {
	    return _bEnergiaRegularizNull;
	  }
	  public boolean getPesoRegularizIsNull() {
	    return _bPesoRegularizNull;
	  }
	  public boolean getFlagValidacionIsNull() {
	    return _bFlagValidacionNull;
	  }
	  public boolean getEstadoIsNull() {
	    return _bEstadoNull;
	  }
	  public boolean getContratoIsNull() {
		    return _bContratoNull;
		  }
	  public boolean getCisternListIsNull() {
		  return _bCisternListNull;
	  }
	  public String getNPedido() {
	    	// Returns the raw field, so unlike the other String getters it can return null.
	    	return stNPedido;
	    }

	/**
	 * Initializers
	 */
	public void initIdGcCisternas() {

		   // Each init method restores the default a new instance has and sets the flag back to
		   // true.
		   _lIdGcCisternas = 0L;
		   _bIdGcCisternasNull = true;
		}

	public void initIdCliente() {

	   _lIdCliente = 0L;
	   _bIdClienteNull = true;
	}

	public void initOptimistLock() {

		_lOptimistLock = 0L;
		_bOptimistLockNull = true;

	}

	public void initFechaEntrada() {

		// Besides initAll, this is the only way to clear the timestamp, because setFechaEntrada
		// ignores null.
		_tsFechaEntrada = null;
		_bFechaEntradaNull = true;

	}
	public void initFechaSalida() {

		_tsFechaSalida = null;
		_bFechaSalidaNull = true;

	}

	public void initPesoEntrada() {

		_dPesoEntrada = 0.0;
		_bPesoEntradaNull = true;

	}

	 public void initPesoSalida() {

		_dPesoSalida = 0.0;
		_bPesoSalidaNull = true;

	 }

	  public void initEnergia() {

		_lEnergia = 0L;
		_bEnergiaNull = true;

	  }

	  public void initVolumen() {

			_dVolumen = 0.0;
			_bVolumenNull = true;

		}

	  public void initPeso() {
	    _dPeso = 0.0;
	    _bPesoNull = true;
	  }

	  public void initNAlbaran() {

	      // Clearing here is needed to unset NAlbaran, since setNAlbaran ignores null; getNAlbaran
	      // then returns "".
	      _szNAlbaran = null;
	      _bNAlbaranNull = true;

	   }

	  public void initPcs() {

			_dPcs = 0.0;
			_bPcsNull = true;

		}

	    public void initPlanta() {

	      _szPlanta = null;
	      _bPlantaNull = true;
	    }

	    public void initFechaRegulariz() {
	    	// Needed to unset the date, since setFechaRegulariz ignores null.
	    	_tsFechaRegulariz = null;
		    _bFechaRegularizNull = true;

		  }

		  public void initEnergiaRegulariz() {

		    _lEnergiaRegulariz = 0L;
		    _bEnergiaRegularizNull = true;
		  }

		  public void initPesoRegulariz() {
		    _dPesoRegulariz = 0.0;
		    _bPesoRegularizNull = true;
		  }

		  public void initFlagValidacion() {
			  // After this getFlagValidacion returns "" and getFlagValidacionIsNull returns true.
			  _szFlagValidacion = null;
			  _bFlagValidacionNull = true;
		  }

		  public void initEstado() {

		    _lEstado = 0L;
		    _bEstadoNull = true;

	 }
	    public void initContrato() {
            // After this getContrato returns "" and getContratoIsNull returns true.
            _szContrato = null;
		   _bContratoNull = true;

	    }

	  /**
	   * initAll
	   */
	  public void initAll() {

		  // Resets every field and flag, NPedido and the cistern list.
		  _lIdGcCisternas = 0L;
		  _bIdGcCisternasNull = true;
		  _lIdCliente = 0L;
		  _bIdClienteNull = true;
		  _lOptimistLock = 0L;
		  _bOptimistLockNull = true;
		  _tsFechaEntrada = null;
		  _bFechaEntradaNull = true;
		  _tsFechaSalida = null;
		  _bFechaSalidaNull = true;
		  _dPesoEntrada = 0.0;
		  _bPesoEntradaNull = true;
		  _dPesoSalida = 0.0;
		  _bPesoSalidaNull = true;
		  _lEnergia = 0L;
		  _bEnergiaNull = true;
		  _dVolumen = 0.0;
		  _bVolumenNull = true;
		  _dPeso = 0.0;
		  _bPesoNull = true;
		  _szNAlbaran = null;
		  _bNAlbaranNull = true;
		  _dPcs = 0.0;
		  _bPcsNull = true;
		  _szPlanta = null;
		  _bPlantaNull = true;
		  _tsFechaRegulariz = null;
		  _bFechaRegularizNull = true;
		  _lEnergiaRegulariz = 0L;
		  _bEnergiaRegularizNull = true;
		  _dPesoRegulariz = 0.0;
		  _bPesoRegularizNull = true;
		  _szFlagValidacion = null;
		  _bFlagValidacionNull = true;
		  _lEstado = 0L;
		  _bEstadoNull = true;
		  _szContrato = null;
		  _bContratoNull = true;
          // NPedido has no flag, so only the value is reset.
          stNPedido = null;
		  // Drops the reference rather than emptying the list, so a Vector obtained earlier from
		  // getCisternList keeps its records.
		  _vCisternList = null;
		  _bCisternListNull = true;

		}


}
