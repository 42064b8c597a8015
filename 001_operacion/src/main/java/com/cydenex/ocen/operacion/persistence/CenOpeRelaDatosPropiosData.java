/*
 * Holds one custom-field definition tied to an event-activity relation, filled from an insert or
 * modify request node, together with a list of profile ids. String getters return "" when the
 * field is null or holds the literal text "null". Numeric fields use 0 both as their default and
 * as their "null" value. CenOpeRelaDatosPropiosHelper reads these getters to build the persistence
 * rows. When profiles are present, it writes the generated row id back through
 * setIdRelaDatosPropios before it inserts the profile links.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeRelaEvActInsertRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaEvActModifRequest;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class CenOpeRelaDatosPropiosData
{
  private long idRelaEvAct = 0L;
  /**
   * Relation ids kept as Strings for the multiple insert, which parses each one to a long; null
   * until setvIdRelaEvAct is called.
   */
  private Vector vIdRelaEvAct = null;
  /**
   * No constructor fills this; the helper sets it after inserting the row so that profile links
   * can reference the new id.
   */
  private long idRelaDatosPropios = 0L;
  private long numOrden = 0;
  private String desCampoPropio = null;
  private String codTipoCampo = null;
  private String codTipoEnum = null;
  private String codUnidad = null;
  private java.lang.String codUsuarioAct = null; 
  /**
   * Two setters fill this: setFecHorAct passes the value through
   * SQLLanguageHelper.simpleDateWithoutTime, while setFecHorActExtended stores it as given.
   */
  private Date fecHorAct;
  private long indDescripcion = 0;
  private long optimistLock = 0;
  private long indObligatorio = 0;
  /**
   * Stays 0 when the request has no reperibilita node, and the helper then maps that 0 to false.
   */
  private long inReperibilita = 0;
  /**
   * Never null: setNullPerfil swaps in a new empty list rather than null, so hasPerfil and
   * getPerfil can always be called.
   */
  private List<Long> lIdPerfil = new ArrayList<Long>();

  /**
   * Default constructor.
   */
  public CenOpeRelaDatosPropiosData()
  {
  }
  /**
   * Constructor to populate the data source object
   */
  public CenOpeRelaDatosPropiosData(ICenOpeRelaEvActInsertRequest.NodoDatos.DatosPropios datosPropios, long idRelaEvAct) throws InvalidRequest
  {
    // Unlike the Vector constructor, this one binds the field to a single relation id.
    this.setIdRelaEvAct(idRelaEvAct);
    this.setNumOrden(datosPropios.getNumOrden());
    this.setDesCampoPropio(datosPropios.getDesCampoPropio());
    this.setCodTipoCampo(datosPropios.getCodTipoCampo());
    // A null or empty enum code leaves the field null, and the getter then reports it as "".
    if (datosPropios.getCodTipoEnum()!= null && datosPropios.getCodTipoEnum().compareTo("") != 0)
      this.setCodTipoEnum(datosPropios.getCodTipoEnum());
	// Profile ids are appended in request order; without a profile node the list is reset to
	// empty, so hasPerfil returns false.
	if (datosPropios.existsNodoPerfil())
	{
	   for(int i=0;i<datosPropios.getNodoPerfil().getPerfilCount();i++)
	      this.addPerfil(datosPropios.getNodoPerfil().getPerfil(i).getIdPerfil());
    }
    else
      this.setNullPerfil();
    this.setCodUnidad(datosPropios.getCodUnidad());
    this.setIndDescripcion(datosPropios.getIndDescripcion());
    this.setIndObligatorio(datosPropios.getIndObligatorio());
    // A missing indicator becomes 0 instead of being read from the request.
    if (datosPropios.existsIndReperibilita())
      this.setInReperibilita(datosPropios.getIndReperibilita());
	else
	  this.setNullInReperibilita();
  }

  /**
   * Constructor to populate the data source object
   */
  public CenOpeRelaDatosPropiosData(ICenOpeRelaEvActInsertRequest.NodoDatos.DatosPropios datosPropios, Vector vIdRelaEvAct) throws InvalidRequest
  {
    // idRelaEvAct is left at 0 here; the target relations come only from the vector set at the
    // end.
    this.setNumOrden(datosPropios.getNumOrden());
    this.setDesCampoPropio(datosPropios.getDesCampoPropio());
    this.setCodTipoCampo(datosPropios.getCodTipoCampo());
    if (datosPropios.getCodTipoEnum()!= null && datosPropios.getCodTipoEnum().compareTo("") != 0)
      this.setCodTipoEnum(datosPropios.getCodTipoEnum());
	if (datosPropios.existsNodoPerfil())
	{
	   for(int i=0;i<datosPropios.getNodoPerfil().getPerfilCount();i++)
	      this.addPerfil(datosPropios.getNodoPerfil().getPerfil(i).getIdPerfil());
    }
    else
      this.setNullPerfil();
    this.setCodUnidad(datosPropios.getCodUnidad());
    this.setIndDescripcion(datosPropios.getIndDescripcion());
    this.setIndObligatorio(datosPropios.getIndObligatorio());
    if (datosPropios.existsIndReperibilita())
      this.setInReperibilita(datosPropios.getIndReperibilita());
	else
	  this.setNullInReperibilita();
	
	// The vector is copied into a new one, and each element must be a String or the copy throws
	// ClassCastException.
	this.setvIdRelaEvAct(vIdRelaEvAct);
  }
  /**
   * Constructor to populate the data source object
   */
  public CenOpeRelaDatosPropiosData(ICenOpeRelaEvActModifRequest.NodoDatos.DatosPropios datosPropios, long idRelaEvAct) throws InvalidRequest
  {
    // Same mapping as the insert-request constructor, but it reads from the modify-request node
    // types.
    this.setIdRelaEvAct(idRelaEvAct);
    this.setNumOrden(datosPropios.getNumOrden());
    this.setDesCampoPropio(datosPropios.getDesCampoPropio());
    this.setCodTipoCampo(datosPropios.getCodTipoCampo());
    if (datosPropios.getCodTipoEnum()!= null && datosPropios.getCodTipoEnum().compareTo("") != 0)
      this.setCodTipoEnum(datosPropios.getCodTipoEnum());
	if (datosPropios.existsNodoPerfil())
	{
	   for(int i=0;i<datosPropios.getNodoPerfil().getPerfilCount();i++)
	      this.addPerfil(datosPropios.getNodoPerfil().getPerfil(i).getIdPerfil());
    }
    else
      this.setNullPerfil();
    this.setCodUnidad(datosPropios.getCodUnidad());
    this.setIndDescripcion(datosPropios.getIndDescripcion());
    this.setIndObligatorio(datosPropios.getIndObligatorio());
    if (datosPropios.existsIndReperibilita())
      this.setInReperibilita(datosPropios.getIndReperibilita());
	else
	  this.setNullInReperibilita();
  }
  public long getIdRelaEvAct()
  {
    return this.idRelaEvAct;
  }

  public void setIdRelaEvAct(long _idRelaEvAct)
  {
    this.idRelaEvAct = _idRelaEvAct;
  }
  public void setNullIdRelaEvAct()
  {
    this.idRelaEvAct = 0L;
  }

  public Vector getvIdRelaEvAct()
  {
    return this.vIdRelaEvAct;
  }

  public void setvIdRelaEvAct(Vector _vIdRelaEvAct)
  {
	// A new Vector is always created, so a null argument yields an empty vector rather than null.
	this.vIdRelaEvAct = new Vector();
	if (_vIdRelaEvAct != null)
        for (int i = 0; i < _vIdRelaEvAct.size(); i++)
          this.vIdRelaEvAct.addElement((String) _vIdRelaEvAct.elementAt(i));
  }
  
  public long getIdRelaDatosPropios()
  {
    return this.idRelaDatosPropios;
  }

  public void setIdRelaDatosPropios(long _idRelaDatosPropios)
  {
    this.idRelaDatosPropios = _idRelaDatosPropios;
  }
  public void setNullIdRelaDatosPropios()
  {
    this.idRelaDatosPropios = 0L;
  }
  public long getNumOrden()
  {
    return this.numOrden;
  }

  public void setNumOrden(long _numOrden)
  {
    this.numOrden = _numOrden;
  }
  public void setNullNumOrden()
  {
    this.numOrden = 0;
  }
  /**
   * Null and the literal "null" both map to "", so setDesCampoPropio("null") followed by this
   * getter returns "".
   */
  public String getDesCampoPropio()
  {
    if(this.desCampoPropio == null )
		return "";
    if(this.desCampoPropio.compareTo("null") == 0)
		return "";
    else		
	return this.desCampoPropio;
 
  }

  public void setDesCampoPropio(String _desCampoPropio)
  {
    this.desCampoPropio = _desCampoPropio;
  }
  public void setNullDesCampoPropio()
  {
    this.desCampoPropio = null;
  }
  public String getCodTipoCampo()
  {
    if(this.codTipoCampo == null )
		return "";
    if(this.codTipoCampo.compareTo("null") == 0)
		return "";
    else		
	return this.codTipoCampo;
 
  }

  public void setCodTipoCampo(String _codTipoCampo)
  {
    this.codTipoCampo = _codTipoCampo;
  }
  public void setNullCodTipoCampo()
  {
    this.codTipoCampo = null;
  }
  /**
   * This getter never returns null, so the helper's non-null and non-empty check only passes when
   * a real enum code is stored.
   */
  public String getCodTipoEnum()
  {
    if(this.codTipoEnum == null )
		return "";
    if(this.codTipoEnum.compareTo("null") == 0)
		return "";
    else		
	return this.codTipoEnum;
 
  }

  public void setCodTipoEnum(String _codTipoEnum)
  {
    this.codTipoEnum = _codTipoEnum;
  }
  public void setNullCodTipoEnum()
  {
    this.codTipoEnum = null;
  }
  public String getCodUnidad()
  {
    if(this.codUnidad == null )
		return "";
    if(this.codUnidad.compareTo("null") == 0)
		return "";
    else		
	return this.codUnidad;
 
  }

  public void setCodUnidad(String _codUnidad)
  {
    this.codUnidad = _codUnidad;
  }
  public void setNullCodUnidad()
  {
    this.codUnidad = null;
  }
  
  public String getCodUsuarioAct()
  {
    if(this.codUsuarioAct == null )
		return "";
    if(this.codUsuarioAct.compareTo("null") == 0)
		return "";
    else		
	return this.codUsuarioAct;
 
  }

  public void setCodUsuarioAct(String _codUsuarioAct)
  {
    this.codUsuarioAct = _codUsuarioAct;
  }
  public void setNullCodUsuarioAct()
  {
    this.codUsuarioAct = null;
  }

  public Date getFecHorAct()
  {
    return this.fecHorAct;
  }

  public void setFecHorAct(Date _fecHorAct)
  {
    // Use setFecHorActExtended instead when the time part has to be kept.
    this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
  }
  
  public void setFecHorActExtended(Date _fecHorAct)
  {
    this.fecHorAct = _fecHorAct;
  }
  public void setNullFecHorAct()
  {
    this.fecHorAct = null;
  }
    
  public long getIndDescripcion()
  {
    return this.indDescripcion;
  }

  public void setIndDescripcion(long _indDescripcion)
  {
    this.indDescripcion = _indDescripcion;
  }

  public long getOptimistLock()
  {
    return this.optimistLock;
  }

  public void setOptimistLock(long _optimistLock)
  {
    this.optimistLock = _optimistLock;
  }

  public void setNullOptimistLock()
  {
    this.optimistLock = 0;
  }

  public long getIndObligatorio()
  {
    return this.indObligatorio;
  }

  public void setIndObligatorio(long _indObligatorio)
  {
    this.indObligatorio = _indObligatorio;
  }

  public void setNullIndObligatorio()
  {
    this.indObligatorio = 0;
  }

  public long getInReperibilita()
  {
    return this.inReperibilita;
  }

  public void setInReperibilita(long _inReperibilita)
  {
    this.inReperibilita = _inReperibilita;
  }

  public void setNullInReperibilita()
  {
    this.inReperibilita = 0;
  }
  /**
   * The helper uses this to decide whether to insert profile-link rows after the main row.
   */
  public boolean hasPerfil() {return !this.lIdPerfil.isEmpty();}

  /**
   * Returns the live list as a raw List, so changes the caller makes to it change this object.
   */
  public java.util.List getPerfil() {return this.lIdPerfil;}

  public void addPerfil(long _idPerfil)
  {
   // The id is autoboxed to Long, which is the type insertRelaPerfiles casts to; duplicate ids are
   // kept.
   this.lIdPerfil.add(_idPerfil);
  }

  public void setNullPerfil()
  {
    // Callers that already hold the old list through getPerfil keep that list and do not see the
    // reset.
    this.lIdPerfil = new ArrayList<Long>();
  }
}
