/*
 * Describes the input of a request that carries a list of comment records and reads them back by
 * fixed position. It follows the same top structure, list and repeatable record layout, but
 * assigns its definition arrays directly, so every index counts from 0. It offers no exists
 * methods and no time-zone conversion. Each record has four fields, and each is declared with a
 * third argument of true.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;

public interface ICenOpeRelaInsertCommentRequest extends isf.servlets.Request, isf.servlets.IValidable {

  CommentList getCommentList () throws isf.servlets.InvalidRequest;

  class __CenOpeRelaInsertComment__ extends ExchangeStructure {
  public __CenOpeRelaInsertComment__ () {
    super ("CenOpeRelaInsertComment", false, false);
    ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
      new CommentList ()
    };
    // Assigned directly rather than appended, so readFinalStructureForRead(0) always addresses
    // CommentList.
    this.complexDefinitions = complexDefinitions;

  }

public CommentList getCommentList () throws isf.servlets.InvalidRequest {
  return (CommentList) readFinalStructureForRead (0).readInstance (0);
}
}

  class CommentList extends ExchangeStructure {
  public CommentList () {
    super ("commentList", false, false);
    ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
      new CommentReg ()
    };
    this.complexDefinitions = complexDefinitions;

  }

public int getCommentRegCount () throws isf.servlets.InvalidRequest { return readFinalStructureForRead (0).readInstanceCount (); }
public CommentReg getCommentReg (int n) throws isf.servlets.InvalidRequest {
  return (CommentReg) readFinalStructureForRead (0).readInstance (n);
}

public static class CommentReg extends ExchangeStructure {
  public CommentReg () {
    // Repeatable and mandatory, unlike the top structure and the list.
    super ("commentReg", true, true);
    ExchangeVariable[] fields = new ExchangeVariable[] {
            new ExchangeVariable_String ("cod_usuario_comentario", "", true),
            new ExchangeVariable_String ("des_comentario", "", true),
            new ExchangeVariable_Date ("fec_hor_comentario", "", true),
            new ExchangeVariable_Long ("id_rela_apuntes", "", true)
    };
    // Field positions 0 to 3 follow this array order; the getters below hard-code them.
    this.fields = fields;

  }

public String getCodUsuarioComentario () throws isf.servlets.InvalidRequest {
  return (String) readFieldValue (fields[0], false);
}
public String getDesComentario () throws isf.servlets.InvalidRequest {
  return (String) readFieldValue (fields[1], false);
}
public java.util.Date getFecHorComentario () throws isf.servlets.InvalidRequest {
  // The date is returned as read, with no conversion for the user's time zone.
  return (java.util.Date) readFieldValue (fields[2], false);
}
public long getIdRelaApuntes () throws isf.servlets.InvalidRequest {
  // Unboxed into a long.
  return (Long) readFieldValue (fields[3], true);
}
}
}

}
