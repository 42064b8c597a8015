package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeRelaEvActInsertRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaEvActModifRequest;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;

import java.sql.Date;
import java.util.Vector;

/**
 * Row holder for table CENOPE_RELA_PARAM_INFO. Long fields use 0 in place of NULL, because a
 * primitive long cannot hold null. The setNull methods write 0 for that reason.
 */
public class CenOpeRelaParamInfoData {

	//Datos tabla CENOPE_RELA_PARAM_INFO
	private long idRelaEvAct;
        /**
         * Only the Vector-based constructor fills this, to insert the same parameter under several
         * idRelaEvAct values. Elements are Strings and are parsed to long at insert time.
         */
        private Vector vIdRelaEvAct;
	private long idRelaParamInfo;
	private long numOrden;
	private String codParamInfo;
	private boolean  indDescripcion;
	private String codUsuarioAct;
	private Date fecHorAct;
	private long optimistLock;

    public CenOpeRelaParamInfoData() {
	 idRelaEvAct = 0L;
	 vIdRelaEvAct = null;
	 idRelaParamInfo = 0L;
	 numOrden = 0L;
     codParamInfo = null;
	 codUsuarioAct = null;
	 indDescripcion = false;
	 fecHorAct = null;
	 optimistLock = 0L;
	}

	/**
	 * This constructor does not read indDescripcion or vIdRelaEvAct from the request. They keep
	 * the Java defaults, false and null.
	 */
	public CenOpeRelaParamInfoData(ICenOpeRelaEvActInsertRequest.NodoDatos.ParamInfo ParamInfoToInsert, long idRelaEvAct) throws InvalidRequest
    {

       this.setIdRelaEvAct (idRelaEvAct);
       this.setNumOrden (ParamInfoToInsert.getNumOrden());
       this.setCodParamInfo (ParamInfoToInsert.getCodParamInfo());
    }

	/**
	 * idRelaEvAct stays 0 here. The target ids come from the vector instead.
	 */
	public CenOpeRelaParamInfoData(ICenOpeRelaEvActInsertRequest.NodoDatos.ParamInfo ParamInfoToInsert, Vector vIdRelaEvAct) throws InvalidRequest
    {

       this.setNumOrden (ParamInfoToInsert.getNumOrden());
       this.setCodParamInfo (ParamInfoToInsert.getCodParamInfo());
       // The flag is taken only when the request both declares it and holds a non-null value.
       // Otherwise it is false.
       if (ParamInfoToInsert.existsIndDescripcion() && (ParamInfoToInsert.getIndDescripcion() != null))
       {
    	   this.setIndDescripcion (ParamInfoToInsert.getIndDescripcion());
       }
       else
       {
    	   this.setIndDescripcion (false);
       }
       // The setter copies the vector, so later changes to the caller's vector do not reach this
       // object.
       this.setvIdRelaEvAct (vIdRelaEvAct);
    }

	public CenOpeRelaParamInfoData(ICenOpeRelaEvActModifRequest.NodoDatos.ParamInfo ParamInfoToInsert, long idRelaEvAct) throws InvalidRequest
    {

       this.setIdRelaEvAct (idRelaEvAct);
       this.setNumOrden (ParamInfoToInsert.getNumOrden());
       this.setCodParamInfo (ParamInfoToInsert.getCodParamInfo());
       if (ParamInfoToInsert.existsIndDescripcion() && (ParamInfoToInsert.getIndDescripcion() != null))
       {
    	   this.setIndDescripcion (ParamInfoToInsert.getIndDescripcion());
       }
       else
       {
    	   this.setIndDescripcion (false);
       }
    }

	/**
	 * Returns the idRelaParamInfo.
	 * @return long
	 */
	public long getIdRelaParamInfo()
	{
		return idRelaParamInfo;
	}

	/**
	 * Sets the idRelaParamInfo.
	 * @param _idRelaParamInfo The idRelaParamInfo to set
	 */
	public void setIdRelaParamInfo( long _idRelaParamInfo )
	{
		this.idRelaParamInfo = _idRelaParamInfo;
	}

	/**
	 * Sets the idRelaParamInfo to NULL.
	 */
	public void setNullIdRelaParamInfo()
	{
		this.idRelaParamInfo = new Long(0L).longValue();
	}


	/**
	 * Returns the idRelaEvAct.
	 * @return long
	 */
	public long getIdRelaEvAct()
	{
		return idRelaEvAct;
	}

	/**
	 * Sets the idRelaEvAct.
	 * @param _idRelaEvAct The idRelaEvAct to set
	 */
	public void setIdRelaEvAct( long _idRelaEvAct )
	{
		this.idRelaEvAct = _idRelaEvAct;
	}

	/**
	 * Sets the idRelaEvAct to NULL.
	 */
	public void setNullIdRelaEvAct()
	{
		this.idRelaEvAct = new Long(0L).longValue();
	}


	/**
	 * Returns the vIdRelaEvAct.
	 * @return Vector
	 */
	public Vector getvIdRelaEvAct()
	{
		return vIdRelaEvAct;
	}

	/**
	 * Sets the vIdRelaEvAct.
	 * @param _vIdRelaEvAct The vIdRelaEvAct to set
	 */
	public void setvIdRelaEvAct( Vector _vIdRelaEvAct )
	{
		// A null argument leaves an empty vector, not null. After this setter runs, the getter
		// never returns null.
		this.vIdRelaEvAct = new Vector();

		if (_vIdRelaEvAct != null)
		{
			for (int i=0; i< _vIdRelaEvAct.size(); i++)
			{
				// Each element must be a String, or the copy throws ClassCastException.
				this.vIdRelaEvAct.addElement((String) _vIdRelaEvAct.elementAt(i));
			}
		}
	}


	/**
	 * Returns the numOrden.
	 * @return long
	 */
	public long getNumOrden()
	{
		return numOrden;
	}

	/**
	 * Sets the numOrden.
	 * @param _numOrden The numOrden to set
	 */
	public void setNumOrden( long _numOrden )
	{
		this.numOrden = _numOrden;
	}

	/**
	 * Sets the numOrden to NULL.
	 */
	public void setNullNumOrden()
	{
		this.numOrden = new Long(0L).longValue();
	}



	/**
	 * Returns the codParamInfo.
	 * @return String
	 */
	public String getCodParamInfo()
	{
		// Both null and the literal text "null" read back as the empty string. For example, a
		// stored "null" returns "".
		if(codParamInfo == null)
			return "";
		if(codParamInfo.compareTo("null")==0)
			return "";
		else
			return codParamInfo;
	}

	/**
	 * Sets the codParamInfo.
	 * @param _codParamInfo The codParamInfo to set
	 */
	public void setCodParamInfo( String _codParamInfo )
	{
		this.codParamInfo = _codParamInfo;
	}

	/**
	 * Sets the codParamInfo to NULL.
	 */
	public void setNullCodParamInfo()
	{
		this.codParamInfo = null;
	}


	/**
	 * Returns the indDescripcion.
	 * @return boolean
	 */
	public boolean getIndDescripcion()
	{
		return indDescripcion;
	}

	/**
	 * Sets the indDescripcion.
	 * @param _indDescripcion The indDescripcion to set
	 */
	public void setIndDescripcion( boolean _indDescripcion )
	{
		this.indDescripcion = _indDescripcion;
	}


	/**
	 * Returns the codUsuarioAct.
	 * @return String
	 */
	public String getCodUsuarioAct()
	{
		if(codUsuarioAct == null)
			return "";
		if(codUsuarioAct.compareTo("null")==0)
			return "";
		else
			return codUsuarioAct;
	}

	/**
	 * Sets the codUsuarioAct.
	 * @param _codUsuarioAct The codUsuarioAct to set
	 */
	public void setCodUsuarioAct( String _codUsuarioAct )
	{
		this.codUsuarioAct = _codUsuarioAct;
	}

	/**
	 * Sets the codUsuarioAct to NULL.
	 */
	public void setNullCodUsuarioAct()
	{
		this.codUsuarioAct = null;
	}

	/**
	 * Returns the fecHorAct.
	 * @return Date
	 */
	public Date getFecHorAct()
	{
		return fecHorAct;
	}

	/**
	 * Sets the fecHorAct.
	 * @param _fecHorAct The fecHorAct to set
	 */
	public void setFecHorAct( Date _fecHorAct )
	{
		// The value passes through SQLLanguageHelper.simpleDateWithoutTime. Use
		// setFecHorActExtended to store it as given.
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime( _fecHorAct );
	}

	/**
	 * Sets the fecHorAct without changing its hours, minutes and seconds.
	 * @param _fecHorAct The fecHorAct to set
	 */
	public void setFecHorActExtended( Date _fecHorAct )
	{
		this.fecHorAct = _fecHorAct;
	}

	/**
	 * Sets the fecHorAct to NULL.
	 */
	public void setNullFecHorAct()
	{
		this.fecHorAct = null;
	}

	/**
	 * Returns the optimistLock.
	 * @return long
	 */
	public long getOptimistLock()
	{
		return optimistLock;
	}

	/**
	 * Sets the optimistLock.
	 * @param _optimistLock The optimistLock to set
	 */
	public void setOptimistLock( long _optimistLock )
	{
		this.optimistLock = _optimistLock;
	}

	/**
	 * Sets the optimistLock to NULL.
	 */
	public void setNullOptimistLock()
	{
		this.optimistLock = new Long(0L).longValue();
	}

}
