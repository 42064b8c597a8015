/*
 * Holds one row of a relation between a motivo code and a tipo-grupo code. It is filled either
 * from an insert request record, which supplies the two codes, or from a delete request record,
 * which supplies the row id and optimistic-lock value. Each column keeps its value together with a
 * Null flag and a Modified flag, and the setters keep these three in step. The String getters hide
 * nulls by returning an empty string.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeInGeConfigDeleteRelMotivoTipogrRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeConfigInsertRelMotivoTipogrRequest;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;

import java.sql.Date;

public class CenOpeInGeRelMotivoTipogrData{

/**
 * Each column below is followed by a Null flag and a Modified flag, both false at creation. Any
 * setter for the column sets Modified; only its setNull method sets Null.
 */
private long idIngeRelMotivoTipogr;
private boolean idIngeRelMotivoTipogrNull=false;
private boolean idIngeRelMotivoTipogrModified=false;
private String codUsuarioAct;
private boolean codUsuarioActNull=false;
private boolean codUsuarioActModified=false;
private Date fecHorAct;
private boolean fecHorActNull=false;
private boolean fecHorActModified=false;
private long optimistLock;
private boolean optimistLockNull=false;
private boolean optimistLockModified=false;
private String codMotivos;
private boolean codMotivosNull=false;
private boolean codMotivosModified=false;
private String codTipoGrupo;
private boolean codTipoGrupoNull=false;
private boolean codTipoGrupoModified=false;


/**
 * Leaves every Modified flag false, so no column is marked as changed until a setter runs.
 */
public CenOpeInGeRelMotivoTipogrData()
{
}

/**
 * Sets and flags only codMotivos and codTipoGrupo. The id, lock, user and date columns keep their
 * defaults with Modified false.
 */
public CenOpeInGeRelMotivoTipogrData(ICenOpeInGeConfigInsertRelMotivoTipogrRequest.RelMotivoTipogrList.RelMotivoTipogrReg relMotivoTipogrReg)throws InvalidRequest
{ 
	setCodMotivos(relMotivoTipogrReg.getCodMotivos());
	setCodTipoGrupo(relMotivoTipogrReg.getCodTipoGrupo());
}

/**
 * Sets and flags only the id and optimistLock, the values needed to identify one row and check its
 * version.
 */
public CenOpeInGeRelMotivoTipogrData(ICenOpeInGeConfigDeleteRelMotivoTipogrRequest.RelMotivoTipogrList.RelMotivoTipogrReg relMotivoTipogrReg)throws InvalidRequest
{ 
	setIdIngeRelMotivoTipogr(relMotivoTipogrReg.getIdIngeRelMotivoTipogr());
	setOptimistLock(relMotivoTipogrReg.getOptimistLock());
}




public long getIdIngeRelMotivoTipogr()
{
  return idIngeRelMotivoTipogr;
}
public void setIdIngeRelMotivoTipogr(long _idIngeRelMotivoTipogr)
{
  this.idIngeRelMotivoTipogr=_idIngeRelMotivoTipogr;
  this.idIngeRelMotivoTipogrModified=true;
  this.idIngeRelMotivoTipogrNull=false;
}
public void setNullIdIngeRelMotivoTipogr()
{
  // A long cannot hold null, so the value becomes 0 and only the Null flag tells it apart from a
  // real id of 0.
  this.idIngeRelMotivoTipogr=0;
  this.idIngeRelMotivoTipogrModified=true;
  this.idIngeRelMotivoTipogrNull=true;
}

public String getCodUsuarioAct()
{
  // Returns "" both for a Java null and for the literal text "null", so callers never receive
  // null. For example, after setNullCodUsuarioAct this getter yields "".
  if(codUsuarioAct==null)
    {
        return "";
    }
    else
    {
      // compareTo is case sensitive, so "NULL" or "Null" are returned as they are.
      if(codUsuarioAct.compareTo("null")==0)
      {
              return "";
      }
      else
      {
              return codUsuarioAct;
      }
    }
}
public void setCodUsuarioAct(String _codUsuarioAct)
{
  this.codUsuarioAct=_codUsuarioAct;
  this.codUsuarioActModified=true;
  this.codUsuarioActNull=false;
}
public void setNullCodUsuarioAct()
{
  this.codUsuarioAct=null;
  this.codUsuarioActModified=true;
  this.codUsuarioActNull=true;
}

public Date getFecHorAct()
{
  return fecHorAct;
}
public void setFecHorAct(Date _fecHorAct)
{
  // Stores the result of SQLLanguageHelper.simpleDateWithoutTime rather than the argument itself;
  // setFecHorActExtended below stores the Date exactly as passed.
  this.fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
  this.fecHorActModified=true;
  this.fecHorActNull=false;
}
public void setFecHorActExtended(Date _fecHorAct)
{
  this.fecHorAct=_fecHorAct;
  this.fecHorActModified=true;
  this.fecHorActNull=false;
}
public void setNullFecHorAct()
{
  this.fecHorAct=null;
  this.fecHorActModified=true;
  this.fecHorActNull=true;
}

public long getOptimistLock()
{
  return optimistLock;
}
public void setOptimistLock(long _optimistLock)
{
  this.optimistLock=_optimistLock;
  this.optimistLockModified=true;
  this.optimistLockNull=false;
}
public void setNullOptimistLock()
{
  // As with the id, the lock value becomes 0 and the Null flag marks it as absent.
  this.optimistLock=0;
  this.optimistLockModified=true;
  this.optimistLockNull=true;
}

public String getCodMotivos()
{
  // Same rule as getCodUsuarioAct: both a null field and the text "null" come back as "".
  if(codMotivos==null)
    {
        return "";
    }
    else
    {
      if(codMotivos.compareTo("null")==0)
      {
              return "";
      }
      else
      {
              return codMotivos;
      }
    }
}
public void setCodMotivos(String _codMotivos)
{
  this.codMotivos=_codMotivos;
  this.codMotivosModified=true;
  this.codMotivosNull=false;
}
public void setNullCodMotivos()
{
  this.codMotivos=null;
  this.codMotivosModified=true;
  this.codMotivosNull=true;
}

public String getCodTipoGrupo()
{
  // Same empty-string rule as the other String getters.
  if(codTipoGrupo==null)
    {
        return "";
    }
    else
    {
      if(codTipoGrupo.compareTo("null")==0)
      {
              return "";
      }
      else
      {
              return codTipoGrupo;
      }
    }
}
public void setCodTipoGrupo(String _codTipoGrupo)
{
  this.codTipoGrupo=_codTipoGrupo;
  this.codTipoGrupoModified=true;
  this.codTipoGrupoNull=false;
}
public void setNullCodTipoGrupo()
{
  this.codTipoGrupo=null;
  this.codTipoGrupoModified=true;
  this.codTipoGrupoNull=true;
}


}
