/*
 * Maps one row of table CENOPE_DEGE_REL_ESTADOS_PERFIL, keyed by ID_DEGE_ESTADO, ID_DEGE_PADRE and
 * ID_PERFIL, to a Java object, and runs the JDBC statements that insert, update, delete, read and
 * search such rows. Each column is kept as a value, a null flag and a modified flag. Setters raise
 * these flags, and insert and update build their SQL from the modified columns only, binding
 * parameters in the same fixed column order used to build the text. loadResultSet fills an object
 * from the current row and clears the modified flags; read, search and the nested iterator all
 * rely on it. OPTIMIST_LOCK works as a version counter: inserts write 1, while update and delete
 * match the value the object holds, and a zero row count raises GcgcCorruptedRegisterException.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;




public class CenopeDegeRelEstadosPerfil
{
   /**
    * Lists all ten columns in table order for insertAll, which binds them positionally, so the
    * order here must match the order of its setX calls.
    */
   private final static String SQL_INSERT_ALL="INSERT INTO CENOPE_DEGE_REL_ESTADOS_PERFIL(ID_DEGE_ESTADO,ID_DEGE_PADRE,ID_PERFIL,INT_OPR,INT_NO_OPR,INT_OPR_MASIVO,INT_NO_OPR_MASIVO,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
   /**
    * Deletes only when the full key and the lock value the object holds both match, so a row
    * changed by another writer since it was read is left alone.
    */
   private final static String SQL_DELETE="DELETE FROM CENOPE_DEGE_REL_ESTADOS_PERFIL WHERE ID_DEGE_ESTADO=? AND ID_DEGE_PADRE=? AND ID_PERFIL=? AND OPTIMIST_LOCK=?";
   /**
    * Looks up a single row by its full three-column key; read binds the three key arguments in
    * this order.
    */
   private final static String SQL_READ="SELECT * FROM CENOPE_DEGE_REL_ESTADOS_PERFIL WHERE ID_DEGE_ESTADO=? AND ID_DEGE_PADRE=? AND ID_PERFIL=?";

   /**
    * Every column uses three fields: the value, a flag saying the column is SQL NULL, and a flag
    * saying it was set since the last load or write. The null flag starts true, so a freshly built
    * object reads as all NULL until a setter or loadResultSet runs.
    */
   private long idDegeEstado;
   private boolean idDegeEstadoNull=true;
   private boolean idDegeEstadoModified=false;

   private long idDegePadre;
   private boolean idDegePadreNull=true;
   private boolean idDegePadreModified=false;

   private long idPerfil;
   private boolean idPerfilNull=true;
   private boolean idPerfilModified=false;

   /**
    * The four boolean columns are written as NUMERIC 1 or 0 and read back with getBoolean.
    */
   private boolean intOpr;
   private boolean intOprNull=true;
   private boolean intOprModified=false;

   private boolean intNoOpr;
   private boolean intNoOprNull=true;
   private boolean intNoOprModified=false;

   private boolean intOprMasivo;
   private boolean intOprMasivoNull=true;
   private boolean intOprMasivoModified=false;

   private boolean intNoOprMasivo;
   private boolean intNoOprMasivoNull=true;
   private boolean intNoOprMasivoModified=false;

   private String codUsuarioAct;
   private boolean codUsuarioActNull=true;
   private boolean codUsuarioActModified=false;

   /**
    * Held as java.sql.Date, but insert and update bind it as a Timestamp built from getTime, so
    * any time part in the stored millis reaches the database.
    */
   private java.sql.Date fecHorAct;
   private boolean fecHorActNull=true;
   private boolean fecHorActModified=false;

   /**
    * Version counter for optimistic locking; update advances it and delete matches on it.
    */
   private long optimistLock;
   private boolean optimistLockNull=true;
   private boolean optimistLockModified=false;




   
   public long getIdDegeEstado()
   {
      return this.idDegeEstado;
   }
   /**
    * Marks the column modified and non-null, so the next insert or update includes it in the
    * generated SQL.
    */
   public void setIdDegeEstado( long _idDegeEstado )
   {
      this.idDegeEstado=_idDegeEstado;
      this.idDegeEstadoModified=true;
      this.idDegeEstadoNull=false;
   }
   /**
    * Stores 0 only as a placeholder; the null flag makes insert and update bind SQL NULL instead,
    * so the 0 is never written.
    */
   public void setNullIdDegeEstado()
   {
      this.idDegeEstado=0;
      this.idDegeEstadoModified=true;
      this.idDegeEstadoNull=true;
   }

   /**
    * Sum the columns that satisfy the criteria established in the where parameter.
    * @param _connection Obligatory parameter... is the connection where ID_DEGE_ESTADO will be aplied.
    * @param _where the criteria that will be applied to the recorset.
    * @return the double with the total summary of ID_DEGE_ESTADO column according to the criteria.
    */
   public static double sumIdDegeEstado(Connection _connection,String _where) throws SQLException
   {
      // Delegates to sumByCriteria with this column name; the same pattern is repeated for each
      // numeric and boolean column.
      return sumByCriteria(_connection,_where,"ID_DEGE_ESTADO");
      
   }
   /**
    * Reports the null flag, not the value; the getter returns 0 for a NULL column, so check this
    * first when 0 is a meaningful id.
    */
   public boolean isNullIdDegeEstado()
   {
      return this.idDegeEstadoNull;
   }

   
   public long getIdDegePadre()
   {
      return this.idDegePadre;
   }
   public void setIdDegePadre( long _idDegePadre )
   {
      this.idDegePadre=_idDegePadre;
      this.idDegePadreModified=true;
      this.idDegePadreNull=false;
   }
   public void setNullIdDegePadre()
   {
      this.idDegePadre=0;
      this.idDegePadreModified=true;
      this.idDegePadreNull=true;
   }

   /**
    * Sum the columns that satisfy the criteria established in the where parameter.
    * @param _connection Obligatory parameter... is the connection where ID_DEGE_PADRE will be aplied.
    * @param _where the criteria that will be applied to the recorset.
    * @return the double with the total summary of ID_DEGE_PADRE column according to the criteria.
    */
   public static double sumIdDegePadre(Connection _connection,String _where) throws SQLException
   {
      return sumByCriteria(_connection,_where,"ID_DEGE_PADRE");
      
   }
   public boolean isNullIdDegePadre()
   {
      return this.idDegePadreNull;
   }

   
   public long getIdPerfil()
   {
      return this.idPerfil;
   }
   public void setIdPerfil( long _idPerfil )
   {
      this.idPerfil=_idPerfil;
      this.idPerfilModified=true;
      this.idPerfilNull=false;
   }
   public void setNullIdPerfil()
   {
      this.idPerfil=0;
      this.idPerfilModified=true;
      this.idPerfilNull=true;
   }

   /**
    * Sum the columns that satisfy the criteria established in the where parameter.
    * @param _connection Obligatory parameter... is the connection where ID_PERFIL will be aplied.
    * @param _where the criteria that will be applied to the recorset.
    * @return the double with the total summary of ID_PERFIL column according to the criteria.
    */
   public static double sumIdPerfil(Connection _connection,String _where) throws SQLException
   {
      return sumByCriteria(_connection,_where,"ID_PERFIL");
      
   }
   public boolean isNullIdPerfil()
   {
      return this.idPerfilNull;
   }

   
   /**
    * Returns false both for a stored false and for NULL; isNullIntOpr tells the two apart.
    */
   public boolean getIntOpr()
   {
      return this.intOpr;
   }
   public void setIntOpr( boolean _intOpr )
   {
      this.intOpr=_intOpr;
      this.intOprModified=true;
      this.intOprNull=false;
   }
   public void setNullIntOpr()
   {
      this.intOpr=false;
      this.intOprModified=true;
      this.intOprNull=true;
   }

   /**
    * Sum the columns that satisfy the criteria established in the where parameter.
    * @param _connection Obligatory parameter... is the connection where INT_OPR will be aplied.
    * @param _where the criteria that will be applied to the recorset.
    * @return the double with the total summary of INT_OPR column according to the criteria.
    */
   public static double sumIntOpr(Connection _connection,String _where) throws SQLException
   {
      // Because the column holds 1 or 0, the sum counts the rows where it is true; for three rows
      // holding 1, 0 and 1 the result is 2.0.
      return sumByCriteria(_connection,_where,"INT_OPR");
      
   }
   public boolean isNullIntOpr()
   {
      return this.intOprNull;
   }

   
   public boolean getIntNoOpr()
   {
      return this.intNoOpr;
   }
   public void setIntNoOpr( boolean _intNoOpr )
   {
      this.intNoOpr=_intNoOpr;
      this.intNoOprModified=true;
      this.intNoOprNull=false;
   }
   public void setNullIntNoOpr()
   {
      this.intNoOpr=false;
      this.intNoOprModified=true;
      this.intNoOprNull=true;
   }

   /**
    * Sum the columns that satisfy the criteria established in the where parameter.
    * @param _connection Obligatory parameter... is the connection where INT_NO_OPR will be aplied.
    * @param _where the criteria that will be applied to the recorset.
    * @return the double with the total summary of INT_NO_OPR column according to the criteria.
    */
   public static double sumIntNoOpr(Connection _connection,String _where) throws SQLException
   {
      return sumByCriteria(_connection,_where,"INT_NO_OPR");
      
   }
   public boolean isNullIntNoOpr()
   {
      return this.intNoOprNull;
   }

   
   public boolean getIntOprMasivo()
   {
      return this.intOprMasivo;
   }
   public void setIntOprMasivo( boolean _intOprMasivo )
   {
      this.intOprMasivo=_intOprMasivo;
      this.intOprMasivoModified=true;
      this.intOprMasivoNull=false;
   }
   public void setNullIntOprMasivo()
   {
      this.intOprMasivo=false;
      this.intOprMasivoModified=true;
      this.intOprMasivoNull=true;
   }

   /**
    * Sum the columns that satisfy the criteria established in the where parameter.
    * @param _connection Obligatory parameter... is the connection where INT_OPR_MASIVO will be aplied.
    * @param _where the criteria that will be applied to the recorset.
    * @return the double with the total summary of INT_OPR_MASIVO column according to the criteria.
    */
   public static double sumIntOprMasivo(Connection _connection,String _where) throws SQLException
   {
      return sumByCriteria(_connection,_where,"INT_OPR_MASIVO");
      
   }
   public boolean isNullIntOprMasivo()
   {
      return this.intOprMasivoNull;
   }

   
   public boolean getIntNoOprMasivo()
   {
      return this.intNoOprMasivo;
   }
   public void setIntNoOprMasivo( boolean _intNoOprMasivo )
   {
      this.intNoOprMasivo=_intNoOprMasivo;
      this.intNoOprMasivoModified=true;
      this.intNoOprMasivoNull=false;
   }
   public void setNullIntNoOprMasivo()
   {
      this.intNoOprMasivo=false;
      this.intNoOprMasivoModified=true;
      this.intNoOprMasivoNull=true;
   }

   /**
    * Sum the columns that satisfy the criteria established in the where parameter.
    * @param _connection Obligatory parameter... is the connection where INT_NO_OPR_MASIVO will be aplied.
    * @param _where the criteria that will be applied to the recorset.
    * @return the double with the total summary of INT_NO_OPR_MASIVO column according to the criteria.
    */
   public static double sumIntNoOprMasivo(Connection _connection,String _where) throws SQLException
   {
      return sumByCriteria(_connection,_where,"INT_NO_OPR_MASIVO");
      
   }
   public boolean isNullIntNoOprMasivo()
   {
      return this.intNoOprMasivoNull;
   }

   
   public String getCodUsuarioAct()
   {
      // Returns "" both for a null reference and for the literal text "null", so callers cannot
      // tell these from an empty code by this getter alone; isNullCodUsuarioAct reports the real
      // null state.
      if ( this.codUsuarioAct==null )
         return "";
      else
         if (this.codUsuarioAct.equals("null")==true)
            return "";
         
      return this.codUsuarioAct;
   }
   public void setCodUsuarioAct( String _codUsuarioAct )
   {
      this.codUsuarioAct=_codUsuarioAct;
      this.codUsuarioActModified=true;
      // The null flag follows the argument, so passing null has the same effect as
      // setNullCodUsuarioAct.
      this.codUsuarioActNull=( this.codUsuarioAct==null );
   }
   public void setNullCodUsuarioAct()
   {
      this.codUsuarioAct=null;
      this.codUsuarioActModified=true;
      this.codUsuarioActNull=true;
   }
   public boolean isNullCodUsuarioAct()
   {
      return this.codUsuarioActNull;
   }

   
   public java.sql.Date getFecHorAct()
   {
      return this.fecHorAct;
   }
   public void setFecHorAct( java.sql.Date _fecHorAct )
   {
      // Stores the result of SQLLanguageHelper.simpleDateWithoutTime rather than the argument
      // itself, and takes the null flag from that result; setFecHorActExtended stores the argument
      // unchanged.
      fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
      this.fecHorActModified=true;
      this.fecHorActNull=( this.fecHorAct==null );
   }
   /**
    * Stores the date exactly as given; copy uses this variant so the copied value is not passed
    * through the helper a second time.
    */
   public void setFecHorActExtended( java.sql.Date _fecHorAct )
   {
      this.fecHorAct=_fecHorAct;
      this.fecHorActModified=true;
      this.fecHorActNull=( this.fecHorAct==null );
   }
   
   
   public void setNullFecHorAct()
   {
      this.fecHorAct=null;
      this.fecHorActModified=true;
      this.fecHorActNull=true;
   }
   public boolean isNullFecHorAct()
   {
      return this.fecHorActNull;
   }

   
   public long getOptimistLock()
   {
      return this.optimistLock;
   }
   /**
    * Also marks the lock modified, but insert and update ignore that flag for this column and
    * always write a lock value of their own.
    */
   public void setOptimistLock( long _optimistLock )
   {
      this.optimistLock=_optimistLock;
      this.optimistLockModified=true;
      this.optimistLockNull=false;
   }
   public void setNullOptimistLock()
   {
      this.optimistLock=0;
      this.optimistLockModified=true;
      this.optimistLockNull=true;
   }

   /**
    * Sum the columns that satisfy the criteria established in the where parameter.
    * @param _connection Obligatory parameter... is the connection where OPTIMIST_LOCK will be aplied.
    * @param _where the criteria that will be applied to the recorset.
    * @return the double with the total summary of OPTIMIST_LOCK column according to the criteria.
    */
   public static double sumOptimistLock(Connection _connection,String _where) throws SQLException
   {
      return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
      
   }
   public boolean isNullOptimistLock()
   {
      return this.optimistLockNull;
   }

   

   /**
    * Builds the copy through the setters, so every column of the new object is marked modified
    * whatever the source flags were; inserting a copy therefore lists every column.
    */
   public CenopeDegeRelEstadosPerfil copy()
   {
      CenopeDegeRelEstadosPerfil newObj=new CenopeDegeRelEstadosPerfil();

      if (this.idDegeEstadoNull==true)
         newObj.setNullIdDegeEstado();
      else
         newObj.setIdDegeEstado(this.getIdDegeEstado());

      if (this.idDegePadreNull==true)
         newObj.setNullIdDegePadre();
      else
         newObj.setIdDegePadre(this.getIdDegePadre());

      if (this.idPerfilNull==true)
         newObj.setNullIdPerfil();
      else
         newObj.setIdPerfil(this.getIdPerfil());

      if (this.intOprNull==true)
         newObj.setNullIntOpr();
      else
         newObj.setIntOpr(this.getIntOpr());

      if (this.intNoOprNull==true)
         newObj.setNullIntNoOpr();
      else
         newObj.setIntNoOpr(this.getIntNoOpr());

      if (this.intOprMasivoNull==true)
         newObj.setNullIntOprMasivo();
      else
         newObj.setIntOprMasivo(this.getIntOprMasivo());

      if (this.intNoOprMasivoNull==true)
         newObj.setNullIntNoOprMasivo();
      else
         newObj.setIntNoOprMasivo(this.getIntNoOprMasivo());

      // Goes through getCodUsuarioAct, so a stored literal "null" becomes "" in the copy while a
      // real NULL stays NULL.
      if (this.codUsuarioActNull==true)
         newObj.setNullCodUsuarioAct();
      else
         newObj.setCodUsuarioAct(this.getCodUsuarioAct());

      if (this.fecHorActNull==true)
         newObj.setNullFecHorAct();
      else
         newObj.setFecHorActExtended(this.getFecHorAct());

      // The lock value is carried over, so the copy can update or delete the same row version as
      // the source.
      if (this.optimistLockNull==true)
         newObj.setNullOptimistLock();
      else
         newObj.setOptimistLock(this.getOptimistLock());


      return newObj;
   }


   /**
    * Called after a successful write or load, so the next update sends only columns changed
    * afterwards.
    */
   protected void resetModifiedFlags()
   {
         this.idDegeEstadoModified=false;
         this.idDegePadreModified=false;
         this.idPerfilModified=false;
         this.intOprModified=false;
         this.intNoOprModified=false;
         this.intOprMasivoModified=false;
         this.intNoOprMasivoModified=false;
         this.codUsuarioActModified=false;
         this.fecHorActModified=false;
         this.optimistLockModified=false;
         
   }

   /**
    * Used after delete, so every column counts as modified again and a following insert on the
    * same object would list all columns.
    */
   protected void setModifiedFlags()
   {
         this.idDegeEstadoModified=true;
         this.idDegePadreModified=true;
         this.idPerfilModified=true;
         this.intOprModified=true;
         this.intNoOprModified=true;
         this.intOprMasivoModified=true;
         this.intNoOprMasivoModified=true;
         this.codUsuarioActModified=true;
         this.fecHorActModified=true;
         this.optimistLockModified=true;
         
   }

   /**
    * Builds an INSERT naming only the modified columns plus OPTIMIST_LOCK. Columns left out get
    * whatever the database supplies for them. Returns true on success; a failing statement
    * propagates SQLException and leaves the flags untouched.
    */
   public boolean insert(Connection _connection)throws SQLException
   {
      StringBuffer strColumns=new StringBuffer(153);
      StringBuffer strValues=new StringBuffer(30);
      // Starts as a space and becomes a comma after the first column, so separators fall only
      // between items. With only ID_PERFIL and COD_USUARIO_ACT modified, the columns read
      // "ID_PERFIL","COD_USUARIO_ACT","OPTIMIST_LOCK" and the values read ?,?,?.
      char cFirstTime=' ';
      
      if (idDegeEstadoModified==true)
      {
         // Column names are written inside double quotes, which makes them case-sensitive
         // identifiers in standard SQL.
         strColumns.append(cFirstTime).append('"').append("ID_DEGE_ESTADO").append('"');
         strValues.append(cFirstTime).append('?');
         cFirstTime=',';
      }
      if (idDegePadreModified==true)
      {
         strColumns.append(cFirstTime).append('"').append("ID_DEGE_PADRE").append('"');
         strValues.append(cFirstTime).append('?');
         cFirstTime=',';
      }
      if (idPerfilModified==true)
      {
         strColumns.append(cFirstTime).append('"').append("ID_PERFIL").append('"');
         strValues.append(cFirstTime).append('?');
         cFirstTime=',';
      }
      if (intOprModified==true)
      {
         strColumns.append(cFirstTime).append('"').append("INT_OPR").append('"');
         strValues.append(cFirstTime).append('?');
         cFirstTime=',';
      }
      if (intNoOprModified==true)
      {
         strColumns.append(cFirstTime).append('"').append("INT_NO_OPR").append('"');
         strValues.append(cFirstTime).append('?');
         cFirstTime=',';
      }
      if (intOprMasivoModified==true)
      {
         strColumns.append(cFirstTime).append('"').append("INT_OPR_MASIVO").append('"');
         strValues.append(cFirstTime).append('?');
         cFirstTime=',';
      }
      if (intNoOprMasivoModified==true)
      {
         strColumns.append(cFirstTime).append('"').append("INT_NO_OPR_MASIVO").append('"');
         strValues.append(cFirstTime).append('?');
         cFirstTime=',';
      }
      if (codUsuarioActModified==true)
      {
         strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
         strValues.append(cFirstTime).append('?');
         cFirstTime=',';
      }
      if (fecHorActModified==true)
      {
         strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
         strValues.append(cFirstTime).append('?');
         cFirstTime=',';
      }

      // OPTIMIST_LOCK is appended whatever its modified flag says, and it is always the last
      // placeholder, so the statement is valid even when no other column was set.
      strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
      strValues.append(cFirstTime).append('?');
      cFirstTime=',';

      // The extra 54 characters roughly cover the fixed INSERT text around the two lists; it only
      // sizes the buffer.
      StringBuffer strSentence=new StringBuffer(54+strColumns.length()+strValues.length());
      strSentence.append("INSERT INTO CENOPE_DEGE_REL_ESTADOS_PERFIL(").append(strColumns).append(") VALUES (").append(strValues).append(")");

      PreparedStatement ps=null;
      int iIndex=1;
      try
      {
         ps=_connection.prepareStatement(strSentence.toString());

         // Parameters must be bound in exactly the order the column list was built, and iIndex
         // advances only for columns that were included; changing one loop without the other
         // misaligns every later value.
         if (idDegeEstadoModified==true)
         {
            if (idDegeEstadoNull==true)
               ps.setNull(iIndex,java.sql.Types.NUMERIC);
            else
               ps.setLong(iIndex,idDegeEstado);
            iIndex++;
         }
         if (idDegePadreModified==true)
         {
            if (idDegePadreNull==true)
               ps.setNull(iIndex,java.sql.Types.NUMERIC);
            else
               ps.setLong(iIndex,idDegePadre);
            iIndex++;
         }
         if (idPerfilModified==true)
         {
            if (idPerfilNull==true)
               ps.setNull(iIndex,java.sql.Types.NUMERIC);
            else
               ps.setLong(iIndex,idPerfil);
            iIndex++;
         }
         if (intOprModified==true)
         {
            // Booleans are stored numerically: NULL is typed NUMERIC, true binds 1 and false binds
            // 0.
            if (intOprNull==true)
               ps.setNull(iIndex,java.sql.Types.NUMERIC);
            else
            {
               if (intOpr==true)
                  ps.setInt(iIndex,1);
               else
                  ps.setInt(iIndex,0);
            }
            iIndex++;
         }
         if (intNoOprModified==true)
         {
            if (intNoOprNull==true)
               ps.setNull(iIndex,java.sql.Types.NUMERIC);
            else
            {
               if (intNoOpr==true)
                  ps.setInt(iIndex,1);
               else
                  ps.setInt(iIndex,0);
            }
            iIndex++;
         }
         if (intOprMasivoModified==true)
         {
            if (intOprMasivoNull==true)
               ps.setNull(iIndex,java.sql.Types.NUMERIC);
            else
            {
               if (intOprMasivo==true)
                  ps.setInt(iIndex,1);
               else
                  ps.setInt(iIndex,0);
            }
            iIndex++;
         }
         if (intNoOprMasivoModified==true)
         {
            if (intNoOprMasivoNull==true)
               ps.setNull(iIndex,java.sql.Types.NUMERIC);
            else
            {
               if (intNoOprMasivo==true)
                  ps.setInt(iIndex,1);
               else
                  ps.setInt(iIndex,0);
            }
            iIndex++;
         }
         if (codUsuarioActModified==true)
         {
            if (codUsuarioActNull==true)
               ps.setNull(iIndex,java.sql.Types.VARCHAR);
            else
               ps.setString(iIndex,codUsuarioAct);
            iIndex++;
         }
         if (fecHorActModified==true)
         {
            if (fecHorActNull==true)
               ps.setNull(iIndex,java.sql.Types.DATE);
            else
               ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
            iIndex++;
         }

         // A new row always starts at lock version 1, whatever value the object held.
         ps.setLong(iIndex,1);
         // Keeps the object's lock in step with the row just written so a later update or delete
         // matches it.
         this.setOptimistLock(1L);



         ps.executeUpdate();
      }
      finally
      {
         if( ps!=null )
            ps.close();
      }

      // Runs only after executeUpdate succeeds; an exception skips it and leaves the pending
      // changes marked.
      this.resetModifiedFlags();
      return true;
      
   }

   /**
    * Writes all ten columns whatever the modified flags say, using the fixed SQL_INSERT_ALL text;
    * each null flag decides whether NULL or the value is bound.
    */
   public boolean insertAll(Connection _connection) throws SQLException
   {
      PreparedStatement ps=null;
      int iIndex=1;
      try
      {
         ps=_connection.prepareStatement( SQL_INSERT_ALL );
         
         if (this.idDegeEstadoNull==true)
            ps.setNull(iIndex,java.sql.Types.NUMERIC);
         else
            ps.setLong(iIndex,this.idDegeEstado);
         iIndex++;
         if (this.idDegePadreNull==true)
            ps.setNull(iIndex,java.sql.Types.NUMERIC);
         else
            ps.setLong(iIndex,this.idDegePadre);
         iIndex++;
         if (this.idPerfilNull==true)
            ps.setNull(iIndex,java.sql.Types.NUMERIC);
         else
            ps.setLong(iIndex,this.idPerfil);
         iIndex++;
         if (this.intOprNull==true)
            ps.setNull(iIndex,java.sql.Types.NUMERIC);
         else
            ps.setInt(iIndex,this.intOpr==true?1:0);
         iIndex++;
         if (this.intNoOprNull==true)
            ps.setNull(iIndex,java.sql.Types.NUMERIC);
         else
            ps.setInt(iIndex,this.intNoOpr==true?1:0);
         iIndex++;
         if (this.intOprMasivoNull==true)
            ps.setNull(iIndex,java.sql.Types.NUMERIC);
         else
            ps.setInt(iIndex,this.intOprMasivo==true?1:0);
         iIndex++;
         if (this.intNoOprMasivoNull==true)
            ps.setNull(iIndex,java.sql.Types.NUMERIC);
         else
            ps.setInt(iIndex,this.intNoOprMasivo==true?1:0);
         iIndex++;
         if (this.codUsuarioActNull==true)
            ps.setNull(iIndex,java.sql.Types.VARCHAR);
         else
            ps.setString(iIndex,this.codUsuarioAct);
         iIndex++;
         if (this.fecHorActNull==true)
            ps.setNull(iIndex,java.sql.Types.DATE);
         else
            ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
         iIndex++;

         // As in insert, the new row always starts at lock version 1.
         ps.setLong(iIndex,1L);
         this.setOptimistLock(1);

         ps.executeUpdate();
      }
      finally
      {
         if( ps!=null )
            ps.close();
      }

      this.resetModifiedFlags();
      return true;
   }


   /**
    * Builds an UPDATE from the modified columns, always adds the next lock value to the SET list,
    * and matches the row by its key and the lock value the object currently holds. Returns true
    * whether or not a statement ran; a concurrent change raises GcgcCorruptedRegisterException.
    */
   public boolean update(Connection _connection)throws SQLException, GcgcCorruptedRegisterException
   {
      StringBuffer strSet=new StringBuffer(173);
      char cFirstTime=' ';
      // Only the nine data columns set this flag; the lock column alone never triggers a
      // statement.
      boolean hasColumnToUpdate=false;
      // Overwritten before use once a statement runs; the initial 1 never reaches the database.
      long lNextOptimistLock=1;

      if (idDegeEstadoModified==true)
      {
         strSet.append(cFirstTime).append("ID_DEGE_ESTADO").append("=?");
         cFirstTime=',';
         hasColumnToUpdate=true;
      }
      if (idDegePadreModified==true)
      {
         strSet.append(cFirstTime).append("ID_DEGE_PADRE").append("=?");
         cFirstTime=',';
         hasColumnToUpdate=true;
      }
      if (idPerfilModified==true)
      {
         strSet.append(cFirstTime).append("ID_PERFIL").append("=?");
         cFirstTime=',';
         hasColumnToUpdate=true;
      }
      if (intOprModified==true)
      {
         strSet.append(cFirstTime).append("INT_OPR").append("=?");
         cFirstTime=',';
         hasColumnToUpdate=true;
      }
      if (intNoOprModified==true)
      {
         strSet.append(cFirstTime).append("INT_NO_OPR").append("=?");
         cFirstTime=',';
         hasColumnToUpdate=true;
      }
      if (intOprMasivoModified==true)
      {
         strSet.append(cFirstTime).append("INT_OPR_MASIVO").append("=?");
         cFirstTime=',';
         hasColumnToUpdate=true;
      }
      if (intNoOprMasivoModified==true)
      {
         strSet.append(cFirstTime).append("INT_NO_OPR_MASIVO").append("=?");
         cFirstTime=',';
         hasColumnToUpdate=true;
      }
      if (codUsuarioActModified==true)
      {
         strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
         cFirstTime=',';
         hasColumnToUpdate=true;
      }
      if (fecHorActModified==true)
      {
         strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
         cFirstTime=',';
         hasColumnToUpdate=true;
      }

      // Appended after the data columns, so its placeholder comes right after theirs and before
      // the WHERE parameters.
      strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");


      // With no data column modified, no SQL runs and neither the lock nor the flags change.
      if( hasColumnToUpdate==true )
      {
         // The 121 extra characters roughly cover the fixed UPDATE and WHERE text; it only sizes
         // the buffer.
         StringBuffer strSentence=new StringBuffer(121+strSet.length());
         // The WHERE clause adds four more placeholders after the SET list: the three key fields
         // and the current lock.
         strSentence.append("UPDATE CENOPE_DEGE_REL_ESTADOS_PERFIL SET ").append(strSet).append(" WHERE ID_DEGE_ESTADO=? AND ID_DEGE_PADRE=? AND ID_PERFIL=? AND OPTIMIST_LOCK=?");

         PreparedStatement psUpdate=null;
         int iIndex=1;
         try
         {
            psUpdate=_connection.prepareStatement(strSentence.toString());

            // Same rule as in insert: bind order must follow the order the SET list was built in.
            if (idDegeEstadoModified==true)
            {
               if (idDegeEstadoNull==true)
                  psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
               else
                  psUpdate.setLong(iIndex,idDegeEstado);
               iIndex++;
            }
            if (idDegePadreModified==true)
            {
               if (idDegePadreNull==true)
                  psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
               else
                  psUpdate.setLong(iIndex,idDegePadre);
               iIndex++;
            }
            if (idPerfilModified==true)
            {
               if (idPerfilNull==true)
                  psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
               else
                  psUpdate.setLong(iIndex,idPerfil);
               iIndex++;
            }
            if (intOprModified==true)
            {
               if (intOprNull==true)
                  psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
               else
               {
                  if (intOpr==true)
                     psUpdate.setInt(iIndex,1);
                  else
                     psUpdate.setInt(iIndex,0);
               }
               iIndex++;
            }
            if (intNoOprModified==true)
            {
               if (intNoOprNull==true)
                  psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
               else
               {
                  if (intNoOpr==true)
                     psUpdate.setInt(iIndex,1);
                  else
                     psUpdate.setInt(iIndex,0);
               }
               iIndex++;
            }
            if (intOprMasivoModified==true)
            {
               if (intOprMasivoNull==true)
                  psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
               else
               {
                  if (intOprMasivo==true)
                     psUpdate.setInt(iIndex,1);
                  else
                     psUpdate.setInt(iIndex,0);
               }
               iIndex++;
            }
            if (intNoOprMasivoModified==true)
            {
               if (intNoOprMasivoNull==true)
                  psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
               else
               {
                  if (intNoOprMasivo==true)
                     psUpdate.setInt(iIndex,1);
                  else
                     psUpdate.setInt(iIndex,0);
               }
               iIndex++;
            }
            if (codUsuarioActModified==true)
            {
               if (codUsuarioActNull==true)
                  psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
               else
                  psUpdate.setString(iIndex,codUsuarioAct);
               iIndex++;
            }
            if (fecHorActModified==true)
            {
               if (fecHorActNull==true)
                  psUpdate.setNull(iIndex,java.sql.Types.DATE);
               else
                  psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
               iIndex++;
            }
            // The lock counts from 1 to 99 and then wraps: 5 becomes 6, 98 becomes 99, and 99
            // becomes 1.
            if( optimistLock < 99)
               lNextOptimistLock=optimistLock+1;
            else
               lNextOptimistLock=1 ;

            psUpdate.setLong(iIndex,lNextOptimistLock);
            iIndex++;
            
            // The key fields are bound from the object's current values, in the same order as the
            // WHERE clause.
            psUpdate.setLong(iIndex,idDegeEstado);
            iIndex++;
            psUpdate.setLong(iIndex,idDegePadre);
            iIndex++;
            psUpdate.setLong(iIndex,idPerfil);
            iIndex++;
            // The old lock goes in the WHERE clause, so the update only hits a row still at the
            // version this object last read or wrote.
            psUpdate.setLong(iIndex,optimistLock);

            // Zero rows means either the key is gone or another writer has advanced the lock; both
            // are reported with the same exception.
            if( psUpdate.executeUpdate()==0 )
            {
               throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEGE_REL_ESTADOS_PERFIL");
            }
         }
         finally
         {
            if( psUpdate!=null )
               psUpdate.close();
         }
         // The object takes the new lock only after the row has changed; on failure it keeps the
         // old value, and the later resetModifiedFlags also clears the modified flag this setter
         // raises.
         this.setOptimistLock(lNextOptimistLock);
         resetModifiedFlags();
      }

      return true;
   }

   /**
    * Deletes the row matching the object's key and lock; zero rows deleted raises
    * GcgcCorruptedRegisterException. The object's fields are left as they were.
    */
   public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
   {
      PreparedStatement ps=null;
      int iIndex=1;
      try
      {
         ps=_connection.prepareStatement(SQL_DELETE);
         
         // Key and lock values are bound as plain longs, in the order of SQL_DELETE.
         ps.setLong(iIndex,this.idDegeEstado);
         iIndex++;
         ps.setLong(iIndex,this.idDegePadre);
         iIndex++;
         ps.setLong(iIndex,this.idPerfil);
         iIndex++;

         ps.setLong(iIndex,this.optimistLock);

         if ( ps.executeUpdate()==0 )
         {
            throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEGE_REL_ESTADOS_PERFIL");
         }
      }
      finally
      {
         if( ps!=null )
            ps.close();
      }

      // Marks every column modified, so the object still holds the full row and can be re-inserted
      // as a whole.
      this.setModifiedFlags();
      return true;
   }

   /**
    * Returns a loaded object for the matching key, or null when no row exists.
    */
   public static CenopeDegeRelEstadosPerfil read(Connection _connection,long _idDegeEstado,long _idDegePadre,long _idPerfil)throws SQLException
   {
      CenopeDegeRelEstadosPerfil refCenopeDegeRelEstadosPerfil=new CenopeDegeRelEstadosPerfil();
      PreparedStatement ps=null;
      int iIndex=1;
      ps=_connection.prepareStatement(SQL_READ);

      ps.setLong(iIndex,_idDegeEstado);
      iIndex++;

      ps.setLong(iIndex,_idDegePadre);
      iIndex++;

      ps.setLong(iIndex,_idPerfil);
      iIndex++;


      ResultSet rs=ps.executeQuery();
      // The key covers all three columns, so at most the first matching row is loaded.
      if (rs.next()==true)
      {
         refCenopeDegeRelEstadosPerfil.loadResultSet(rs);
      }
      else
      {
         refCenopeDegeRelEstadosPerfil=null;
      }
      // Closing the statement also closes its ResultSet under JDBC rules.
      ps.close();


      return refCenopeDegeRelEstadosPerfil;
   }


   /**
    * Copies every column of the ResultSet's current row into this object; the caller positions the
    * cursor first. Each getter is followed at once by wasNull, which reports only on the most
    * recent read, so no other read may come between them.
    */
   public void loadResultSet(ResultSet _rs)throws SQLException
   {
            this.idDegeEstado=_rs.getLong("ID_DEGE_ESTADO");
         this.idDegeEstadoNull=_rs.wasNull();
         
         
            this.idDegePadre=_rs.getLong("ID_DEGE_PADRE");
         this.idDegePadreNull=_rs.wasNull();
         
         
            this.idPerfil=_rs.getLong("ID_PERFIL");
         this.idPerfilNull=_rs.wasNull();
         
         
            // getBoolean reads the stored 1 as true and 0 as false; NULL yields false with the
            // null flag set.
            this.intOpr=_rs.getBoolean("INT_OPR");
         this.intOprNull=_rs.wasNull();
         
         
            this.intNoOpr=_rs.getBoolean("INT_NO_OPR");
         this.intNoOprNull=_rs.wasNull();
         
         
            this.intOprMasivo=_rs.getBoolean("INT_OPR_MASIVO");
         this.intOprMasivoNull=_rs.wasNull();
         
         
            this.intNoOprMasivo=_rs.getBoolean("INT_NO_OPR_MASIVO");
         this.intNoOprMasivoNull=_rs.wasNull();
         
         
            // The raw string is kept, so a stored literal "null" stays in the field; only
            // getCodUsuarioAct hides it.
            this.codUsuarioAct=_rs.getString("COD_USUARIO_ACT");
         this.codUsuarioActNull=_rs.wasNull();
         
         
         // getDate is called a second time when the value is present; wasNull then refers to that
         // second call, which gives the same answer, so the null flag stays correct.
         if( _rs.getDate("FEC_HOR_ACT")!=null )
         {
            this.fecHorAct=new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
         }
         else
         {
            this.fecHorAct=null;
         }
         this.fecHorActNull=_rs.wasNull();
         
         
            this.optimistLock=_rs.getLong("OPTIMIST_LOCK");
         this.optimistLockNull=_rs.wasNull();
         
         
            // A freshly loaded object has nothing pending, so an immediate update runs no SQL.
            this.resetModifiedFlags();
   }

   /**
    * Returns every matching row as a Vector of loaded objects, empty when nothing matches. The
    * where and sort strings are pasted into the SQL text as given, without parameter binding, so
    * they must already be valid SQL for this table.
    */
   public static Vector search(Connection _connection,String _where,String _sort) throws SQLException
   {
      String query="SELECT * FROM CENOPE_DEGE_REL_ESTADOS_PERFIL ";
      // A null or blank where string adds no filter; a null or blank sort adds no ORDER BY.
      if (_where!=null)
         if (_where.trim().length()>0)
            query=query+"WHERE "+_where+" ";
      if (_sort!=null)
         if (_sort.trim().length()>0)
            query=query+" ORDER BY "+_sort+" ";
   
      Statement myStatement=_connection.createStatement();
      ResultSet ls_rs=myStatement.executeQuery (query);
   
      // All rows are loaded into memory before returning; searchIterator loads one row per next
      // call instead.
      Vector myCenopeDegeRelEstadosPerfiles=new Vector();
      while(ls_rs.next()) 
      {
         CenopeDegeRelEstadosPerfil myCenopeDegeRelEstadosPerfil=new CenopeDegeRelEstadosPerfil();
         myCenopeDegeRelEstadosPerfil.loadResultSet(ls_rs);
         myCenopeDegeRelEstadosPerfiles.addElement(myCenopeDegeRelEstadosPerfil);
      }
      ls_rs.close();
      myStatement.close();
   
      return myCenopeDegeRelEstadosPerfiles;
   }

   /**
    * Creates a standard iterator (ISQLIterator)for a given criteria
    * @param _connection the connection that will be used as the source of data
    * @param _where the criteria that must be applied to the recordset
    * @return a ISQLIterator the must be closed by the user when finished to reach his purpose.
    */
   public static ISQLIterator searchIterator(Connection _connection,String _where,String _sort) throws SQLException
   {
      String query="SELECT * FROM CENOPE_DEGE_REL_ESTADOS_PERFIL ";
      if (_where!=null)
         if (_where.trim().length()>0)
            query=query+"WHERE "+_where+" ";
      if (_sort!=null)
         if (_sort.trim().length()>0)
            query=query+" ORDER BY "+_sort+" ";
   
      // The statement stays open after return; the caller must close the iterator, which closes
      // both the ResultSet and this statement.
      Statement myStatement=_connection.createStatement();
      ResultSet ls_rs=myStatement.executeQuery (query);
   
      ISQLIterator itCenopeDegeRelEstadosPerfiles= new SQLIterator(ls_rs);
   
      return itCenopeDegeRelEstadosPerfiles;
   }

   /**
    * Returns the number of rows matching the where string, or of the whole table when it is null
    * or blank.
    */
   public static long countByCriteria(Connection _connection,String _where)throws SQLException
   {
      String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEGE_REL_ESTADOS_PERFIL ";
      if (_where!=null)
         if (_where.trim().length()>0)
            query=query+"WHERE "+_where+" ";
      
      Statement myStatement=_connection.createStatement();
      ResultSet ls_rs=myStatement.executeQuery (query);
      
      // COUNT(*) always yields exactly one row, so the result of next is not checked.
      ls_rs.next();
      long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
      ls_rs.close();
      myStatement.close();
      
      return ll_recordCount;
   }


   /**
    * Sums one column over the matching rows. With no matching rows SQL SUM yields NULL, which
    * getDouble returns as 0.0, so an empty match and a true total of zero look the same.
    */
   private static double sumByCriteria(Connection _connection,String _where,String _columnName)throws SQLException
   {
      // The column name is concatenated into the SQL, so it must be a real column of this table;
      // the public wrappers pass fixed names.
      String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_DEGE_REL_ESTADOS_PERFIL ";
      if (_where!=null)
         if (_where.trim().length()>0)
            query=query+"WHERE "+_where+" ";
      
      Statement myStatement=_connection.createStatement();
      ResultSet ls_rs=myStatement.executeQuery (query);
      
      ls_rs.next();
      double ld_sumatory=ls_rs.getDouble("SUMATORY");
      ls_rs.close();
      myStatement.close();
      
      return ld_sumatory;
   }


   /**
    * Runs an aggregate such as MAX or MIN over one column and returns its value, or null when no
    * row comes back or the aggregate is SQL NULL. Function and column are both concatenated into
    * the SQL text.
    */
   private static Object functionByCriteria(Connection _connection,String _where,String _columnName,String _function)throws SQLException
   {
      String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_DEGE_REL_ESTADOS_PERFIL ";
      if (_where!=null)
         if (_where.trim().length()>0)
            query=query+"WHERE "+_where+" ";

      Statement myStatement=_connection.createStatement();
      ResultSet ls_rs=myStatement.executeQuery (query);

         Object obj_result=null;
         if ( ls_rs.next() )
         {
            obj_result=ls_rs.getObject("CALCULATION");
            // When the driver returns a BigDecimal it becomes a Double (an aggregate of 42 comes
            // back as 42.0), and a Timestamp becomes a java.sql.Date; any other type is returned
            // unchanged.
            if (obj_result instanceof java.math.BigDecimal)
               obj_result = new Double( ((java.math.BigDecimal) obj_result).doubleValue() );
            else if ( obj_result instanceof java.sql.Timestamp )
               obj_result = new java.sql.Date( ((java.sql.Timestamp) obj_result ).getTime() );
         }

      ls_rs.close();
      myStatement.close();
      
      return obj_result;
   }

   /**
    * Any column name may be passed; the type of the result depends on that column and on the
    * driver, after the conversions in functionByCriteria.
    */
   public static Object maxByCriteria( Connection _connection, String _where, String _columnName )throws SQLException
   {
      return functionByCriteria( _connection, _where, _columnName, "MAX" );
   }

   public static Object minByCriteria( Connection _connection, String _where, String _columnName )throws SQLException
   {
      return functionByCriteria( _connection, _where, _columnName, "MIN");
   }

   public void newId(Connection _connection)throws SQLException
   {
      
      ;
   }

   /**
    * Borrows a connection from the shared Pool, runs newId(Connection) on it, and hands it back in
    * the finally block, so the connection returns to the pool even when newId throws.
    */
   public void newId()throws SQLException
   {
      Pool refPool=Pool.getInstance();
      Connection conn=null;
      
      try
      {
         conn=refPool.getConnection();
         newId(conn);
      }
      finally
      {
         if (conn!=null)
            refPool.freeConnection(conn);
      }
   
      ;
   }


   /**
   This class is an implementation of ISQLIterator that works over a ResultSet
   */
   protected static class SQLIterator implements ISQLIterator
   {
      /**
       * Holds the cursor the iterator reads from; its Statement is reached through getStatement
       * when closing.
       */
      ResultSet rs;
      /**
       * Holds the result of the last rs.next() call, that is, whether a loaded row is waiting.
       */
      boolean ne;
   
      /**
       * Advances to the first row at once, so hasNext can answer without moving the cursor.
       */
      public SQLIterator( ResultSet _rs )throws SQLException
      {
         this.rs=_rs;
         ne=rs.next();
      }
   
      public boolean hasNext()throws SQLException
      {
         return ne;
      }
   
      /**
       * Loads the current row into a new object and only then advances the cursor; calling it
       * after the last row throws NoSuchElementException.
       */
      public Object next()throws SQLException
      {
         if( this.hasNext() )
         {
            CenopeDegeRelEstadosPerfil myCenopeDegeRelEstadosPerfil=new CenopeDegeRelEstadosPerfil();
            myCenopeDegeRelEstadosPerfil.loadResultSet(rs);
            ne=rs.next();
            return myCenopeDegeRelEstadosPerfil;
         }
         else
         {
            throw new NoSuchElementException();
         }
      }
   
      /**
       * The Statement is fetched before the ResultSet is closed, because JDBC does not allow
       * getStatement on a closed ResultSet; both are then closed.
       */
      public void close() throws SQLException
      {
         Statement st = rs.getStatement();
         rs.close();
         st.close();
      }
   }



   
}
