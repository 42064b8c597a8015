/*
 * Carries configuration-parameter rows between request objects and the persistence helper as a
 * Vector of _Data records. Each request constructor copies only the fields its request supplies.
 * The insert form gives one record per list node, with no id, order or lock. The modify form gives
 * one full record, the order form gives id, order and lock, and the delete form gives id and lock.
 * The helper reads the Vector through getDatos and uses only its first element for modify, reorder
 * and delete.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeRelaConfigParamDelRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaConfigParamInsertRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaConfigParamModifOrdenRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaConfigParamModifRequest;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;

import java.sql.Date;
import java.util.Vector;

public class CenOpeRelaConfigParamData
{
  


	/**
	 * Holds the _Data records. The no-argument constructor leaves it empty, and getDatos returns
	 * this same Vector rather than a copy, so changes made through it show here.
	 */
	private Vector vDatos=null;

	/**
	* Estructura Asociada
	*/
	public static class _Data
	{
		/**
		 * Numeric fields use 0 as their empty value, so a setNull call and a real 0 cannot be told
		 * apart. String fields stay null until they are set.
		 */
		private long idRelaConfigParam = 0;
		private long numMinPerMedida = 0;
		private String codInstalacion = null;
		private long numOrden = 0;
		private String codParametroPi = null;
		private String codUnidad = null;
		private String codUsuarioAct = null;
		private Date fecHorAct;
		/**
		 * Copied into the persistence object for update and delete. The helper reports a
		 * GcgcCorruptedRegisterException from those calls as RegisterWasModified.
		 */
		private long optimistLock = 0;

	/**
	* _Data. 
	*/
	public _Data()
	{
		idRelaConfigParam = 0;
		numMinPerMedida = 0;
		codInstalacion = null;
		numOrden = 0;
		codParametroPi = null;
		codUnidad = null;
		codUsuarioAct = null;
		fecHorAct = null;
		optimistLock = 0;
	}

	/**
	* getIdRelaConfigParam. 
	*/
	public long getIdRelaConfigParam()
	{
		return(this.idRelaConfigParam);
	}

	/**
	* setIdRelaConfigParam. 
	*/
	public void setIdRelaConfigParam(long _idRelaConfigParam)
	{
		this.idRelaConfigParam = _idRelaConfigParam;
	}

	/**
	* setNullIdRelaConfigParam. 
	*/
	public void setNullIdRelaConfigParam()
	{
		this.idRelaConfigParam = 0;
	}

	/**
	* getNumMinPerMedida. 
	*/
	public long getNumMinPerMedida()
	{
		return(this.numMinPerMedida);
	}

	/**
	* setNumMinPerMedida. 
	*/
	public void setNumMinPerMedida(long _numMinPerMedida)
	{
		this.numMinPerMedida = _numMinPerMedida;
	}

	/**
	* setNullNumMinPerMedida. 
	*/
	public void setNullNumMinPerMedida()
	{
		this.numMinPerMedida = 0;
	}

	/**
	* getCodInstalacion. 
	*/
	public String getCodInstalacion()
	{
		// A null field and the literal text "null" both read back as an empty string, so this
		// getter never returns null. The other string getters follow the same rule.
		if (this.codInstalacion == null) return "";
		if (this.codInstalacion.compareTo("null")==0)return "";
		else return(this.codInstalacion);
	}

	/** 
	* setCodInstalacion. 
	*/
	public void setCodInstalacion(String _codInstalacion)
	{
		this.codInstalacion = _codInstalacion;
	}

	/**
	* setNullCodInstalacion. 
	*/
	public void setNullCodInstalacion()
	{
		this.codInstalacion = null;
	}

	/**
	* getNumOrden. 
	*/
	public long getNumOrden()
	{
		return(this.numOrden);
	}

	/**
	* setNumOrden. 
	*/
	public void setNumOrden(long _numOrden)
	{
		this.numOrden = _numOrden;
	}

	/**
	* setNullNumOrden. 
	*/
	public void setNullNumOrden()
	{
		this.numOrden = 0;
	}

	/**
	* getCodParametroPi. 
	*/
	public String getCodParametroPi()
	{
		if (this.codParametroPi == null) return "";
		if (this.codParametroPi.compareTo("null")==0)return "";
		else return(this.codParametroPi);
	}

	/**
	* setCodParametroPi. 
	*/
	public void setCodParametroPi(String _codParametroPi)
	{
		this.codParametroPi = _codParametroPi;
	}

	/** 
	* setNullCodParametroPi. 
	*/
	public void setNullCodParametroPi()
	{
		this.codParametroPi = null;
	}

	/**
	* getCodUnidad. 
	*/
	public String getCodUnidad()
	{
		if (this.codUnidad == null) return "";
		if (this.codUnidad.compareTo("null")==0)return "";
		else return(this.codUnidad);
	}

	/**
	* setCodUnidad. 
	*/
	public void setCodUnidad(String _codUnidad)
	{
		this.codUnidad = _codUnidad;
	}

	/**
	* setNullCodUnidad. 
	*/
	public void setNullCodUnidad()
	{
		this. codUnidad = null;
	}

	/**
	* getCodUsuarioAct. 
	*/
	public String getCodUsuarioAct()
	{
		if (this.codUsuarioAct == null) return "";
		if (this.codUsuarioAct.compareTo("null")==0)return "";
		else return(this.codUsuarioAct);
	}

	/**
	* setCodUsuarioAct. 
	*/
	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		this.codUsuarioAct = _codUsuarioAct;
	}

	/** 
	* setNullCodUsuarioAct. 
	*/
	public void setNullCodUsuarioAct()
	{
		this.codUsuarioAct = null;
	}

	/**
	* getFecHorAct. 
	*/
	public Date getFecHorAct()
	{
		return(this.fecHorAct);
	}

	/**
	* setFecHorAct. 
	*/
	public void setFecHorAct(Date _fecHorAct)
	{
		// Passes the value through SQLLanguageHelper.simpleDateWithoutTime. The helper calls
		// setFecHorActExtended instead, which stores the date as given.
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
	}

	/**
	* setFecHorActExtended
	*/
	public void setFecHorActExtended(Date _fecHorAct)
	{
		this.fecHorAct = _fecHorAct;
	}

	/**
	* setNullFecHorAct. 
	*/
	public void setNullFecHorAct()
	{
		this.fecHorAct = null;
	}

	/**
	* getOptimistLock. 
	*/
	public long getOptimistLock()
	{
		return(this.optimistLock);
	}

	/**
	* setOptimistLock. 
	*/
	public void setOptimistLock(long _optimistLock)
	{
		this.optimistLock = _optimistLock;
	}

	/**
	* setNullOptimistLock. 
	*/
	public void setNullOptimistLock()
	{
		this.optimistLock = 0;
	}

}

public CenOpeRelaConfigParamData()
{
  this.vDatos = new Vector();
}

public CenOpeRelaConfigParamData(ICenOpeRelaConfigParamInsertRequest configParam)  throws InvalidRequest
{
  this.vDatos = new Vector();
  
  // Builds one _Data per list node, in node order, so a list of three nodes gives three records.
  // Id, order, user, date and lock stay at their defaults because insertConfigParam assigns id,
  // order, user and date itself.
  ICenOpeRelaConfigParamInsertRequest.Lista lista = configParam.getLista();
  int iTam = lista.getNodoDatosCount();
  CenOpeRelaConfigParamData._Data  data = null;
  
  for(int i=0; i<iTam;i++)
  {
      data = new CenOpeRelaConfigParamData._Data();    	  
      data.setNumMinPerMedida(lista.getNodoDatos(i).getNumMinPerMedida());
      data.setCodInstalacion(lista.getNodoDatos(i).getCodInstalacion());
      data.setCodParametroPi(lista.getNodoDatos(i).getCodParametroPi());
      data.setCodUnidad(lista.getNodoDatos(i).getCodUnidad());    	  
      this.vDatos.addElement(data);
  }
}

public CenOpeRelaConfigParamData(ICenOpeRelaConfigParamModifRequest configParam)  throws InvalidRequest
{
  this.vDatos = new Vector();
  
  // Builds exactly one record holding the id, every editable field and the lock. updateConfigParam
  // reads only element 0.
  CenOpeRelaConfigParamData._Data  data = new CenOpeRelaConfigParamData._Data();
  data.setIdRelaConfigParam(configParam.getNodoDatos().getIdRelaConfigParam());
  data.setNumMinPerMedida(configParam.getNodoDatos().getNumMinPerMedida());
  data.setCodInstalacion(configParam.getNodoDatos().getCodInstalacion());
  
  data.setNumOrden(configParam.getNodoDatos().getNumOrden());
  data.setCodParametroPi(configParam.getNodoDatos().getCodParametroPi());
  data.setCodUnidad(configParam.getNodoDatos().getCodUnidad());

  data.setOptimistLock(configParam.getNodoDatos().getOptimistLock());
  this.vDatos.addElement(data);
  
}

/**
 * Built once per order entry, so reordering several rows needs a Vector of these objects, one per
 * param, which is the shape updateOrderConfigParam expects.
 */
public CenOpeRelaConfigParamData(ICenOpeRelaConfigParamModifOrdenRequest.NodoDatos.Param param)  throws InvalidRequest
{
    this.vDatos = new Vector();
    
    CenOpeRelaConfigParamData._Data  data = new CenOpeRelaConfigParamData._Data();
    data.setIdRelaConfigParam(param.getIdRelaConfigParam());
    data.setNumOrden(param.getNumOrden());

    data.setOptimistLock(param.getOptimistLock());
    this.vDatos.addElement(data);
    
  }


/**
 * Only id and lock are needed because deleteConfigParam looks up the stored row by id to learn its
 * order.
 */
public CenOpeRelaConfigParamData(ICenOpeRelaConfigParamDelRequest configParam)  throws InvalidRequest
{
  this.vDatos = new Vector();
  
  CenOpeRelaConfigParamData._Data  data = new CenOpeRelaConfigParamData._Data();
  data.setIdRelaConfigParam(configParam.getNodoDatos().getIdRelaConfigParam());
  data.setOptimistLock(configParam.getNodoDatos().getOptimistLock());
  this.vDatos.addElement(data);
}

public Vector getDatos()
{
  return this.vDatos;
}

/**
 * Replaces the list outright. The helper methods cast every element to _Data, so a Vector holding
 * other types fails there with ClassCastException.
 */
public void setDatos(Vector datos)
{
  this.vDatos=datos;
}

}
