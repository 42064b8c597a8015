/*
 * Describes the incoming request for inserting a version. The outer structure registers one nested
 * Version structure, reached through getVersion, and Version exposes six fields that are read by
 * their position in its constructor's array. Unlike the description-type request, it has no exists
 * methods, so callers learn of a missing or bad value only through an InvalidRequest thrown by a
 * getter.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePtccInsertVersionRequest extends Request, IValidable
{

  public Version getVersion() throws InvalidRequest;

  class __CenOpePtccInsertVersion__ extends ExchangeStructure
  {
    private int nInitialComplexDefinition;

    protected __CenOpePtccInsertVersion__(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bMandatory, bRepeatable);
      ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
      {
        new Version()
      };

      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpePtccInsertVersion__()
    {
      this("CenOpePtccInsertVersion", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public Version getVersion() throws InvalidRequest
    {
      // Returns only instance 0 of the nested Version definition.
      return  (Version)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
    }
  }

  class Version extends ExchangeStructure
  {
    private int nInitialField;

    protected Version(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bMandatory, bRepeatable);
      // Offsets from nInitialField follow this order: id_perm_trabajo 0, num_version 1,
      // comentarios 2, pruebas 3, usuario 4 and id_ptcc_tipos_desc 5. Reordering the entries would
      // make the getters read the wrong field. None of these entries passes a third argument.
      ExchangeVariable[] fields = new ExchangeVariable[]
      {
        new ExchangeVariable_Long("id_perm_trabajo", ""),
        new ExchangeVariable_Long("num_version", ""),
        new ExchangeVariable_String("comentarios", ""),
        new ExchangeVariable_Long("pruebas", ""),
        new ExchangeVariable_String("usuario", ""),
        new ExchangeVariable_Long("id_ptcc_tipos_desc", "")
      };

      nInitialField = appendFields(fields);
    }

    public Version()
    {
      this("version", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public long getIdPermTrabajo() throws InvalidRequest
    {
      // Long fields are read with the true flag and unboxed to a primitive long.
      return ((Long)readFieldValue(fields[nInitialField + 0], true)).longValue();
    }
    public long getNumVersion() throws InvalidRequest
    {
      return ((Long)readFieldValue(fields[nInitialField + 1], true)).longValue();
    }
    public String getComentarios() throws InvalidRequest
    {
      // String fields are read with the false flag and returned without unboxing.
      return (String)readFieldValue(fields[nInitialField + 2], false);
    }

    public long getPruebas() throws InvalidRequest
    {
      return ((Long)readFieldValue(fields[nInitialField + 3], true)).longValue();
    }
    public String getUsuario() throws InvalidRequest
    {
      return (String)readFieldValue(fields[nInitialField + 4], false);
    }

    public long getIdPtccTiposDesc() throws InvalidRequest
    {
      return ((Long)readFieldValue(fields[nInitialField + 5], true)).longValue();
    }
  }

}
