/*
 * Maps one row of table CENOPE_PTCC_HCO_ESQUEMAS onto a mutable object and runs the SQL that reads
 * and writes it. Each column is held as a value, a null flag and a modified flag. Setters raise
 * the modified flag; insert and update then build their SQL from the modified columns only and
 * clear the flags once the statement succeeds, while insertAll always writes every column. The DOC
 * binary column is written in two steps: the row is first stored with an empty Oracle LOB, then
 * insertBlob selects it FOR UPDATE and streams the bytes in. OPTIMIST_LOCK works as a version
 * number: update and delete match on id plus the current lock, and they throw when no row matches.
 * Static methods read, search, count and aggregate rows, and they append caller-supplied where and
 * sort text to the SQL unchanged.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

import oracle.jdbc.OracleResultSet;
import oracle.sql.BLOB;

public class CenopePtccHcoEsquemas
{

    /**
     * Lists all thirteen columns. The order of the placeholders must match the order in which
     * insertAll binds them: id, program, user, the two timestamps, the two permit ids, title,
     * fecha, estado, doc, extension and, last, the lock.
     */
    private final static String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_HCO_ESQUEMAS(ID_PTCC_HCO_ESQ,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ID_HCO_PERM_TRABAJO,ID_PERM_TRABAJO,TITULO_DOC,FECHA,ESTADO,DOC,EXTENSION,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Requires both the id and the lock value held by the object. If another writer has advanced
     * the lock since this object was read, no row matches and delete throws.
     */
    private final static String SQL_DELETE = "DELETE FROM CENOPE_PTCC_HCO_ESQUEMAS WHERE ID_PTCC_HCO_ESQ=? AND OPTIMIST_LOCK=?";
    /**
     * Used by read to fetch one row by its primary key; a missing row yields an empty result
     * rather than an error.
     */
    private final static String SQL_READ = "SELECT * FROM CENOPE_PTCC_HCO_ESQUEMAS WHERE ID_PTCC_HCO_ESQ=?";
    /**
     * Used only by insertBlob. It locks the row so the DOC locator it returns can be written
     * through a stream.
     */
    private final static String SQL_READ_FORUPDATE = "SELECT * FROM CENOPE_PTCC_HCO_ESQUEMAS WHERE ID_PTCC_HCO_ESQ=? FOR UPDATE";

    // Fields
    private long idPtccHcoEsq;
    /**
     * Each column uses the same three fields. The value holds 0 or null when the column is NULL.
     * The Null flag starts true, so a new object stands for an all-NULL row. The Modified flag
     * starts false; setters raise it, and insert and update read it to decide which columns go
     * into the SQL.
     */
    private boolean idPtccHcoEsqNull=true;
    private boolean idPtccHcoEsqModified=false;
    private String updateProgram;
    private boolean updateProgramNull=true;
    private boolean updateProgramModified=false;
    private String updateUser;
    private boolean updateUserNull=true;
    private boolean updateUserModified=false;
    private Timestamp createDateTs;
    private boolean createDateTsNull=true;
    private boolean createDateTsModified=false;
    private Timestamp updateDateTs;
    private boolean updateDateTsNull=true;
    private boolean updateDateTsModified=false;
    /**
     * Version counter stored in OPTIMIST_LOCK. Insert sets it to 1, update moves it within the
     * range 1..99, and update and delete put it in their WHERE clause.
     */
    private long optimistLock;
    private boolean optimistLockNull=true;
    private boolean optimistLockModified=false;
    private long idHcoPermTrabajo;
    private boolean idHcoPermTrabajoNull=true;
    private boolean idHcoPermTrabajoModified=false;
    private long idPermTrabajo;
    private boolean idPermTrabajoNull=true;
    private boolean idPermTrabajoModified=false;
    private String tituloDoc;
    private boolean tituloDocNull=true;
    private boolean tituloDocModified=false;
    /**
     * Kept as java.sql.Date. setFecha passes the value through a helper first, while
     * setFechaExtended stores it exactly as given.
     */
    private java.sql.Date fecha;
    private boolean fechaNull=true;
    private boolean fechaModified=false;
    private long estado;
    private boolean estadoNull=true;
    private boolean estadoModified=false;
    /**
     * Holds the whole DOC content in memory. loadResultSet fills it from the BLOB, and insertBlob
     * streams it back.
     */
    private byte[] doc;
    private boolean docNull=true;
    private boolean docModified=false;
    private String extension;
    private boolean extensionNull=true;
    private boolean extensionModified=false;


    // Setters / Getters

    public long getIdPtccHcoEsq()    
    {
        return idPtccHcoEsq;
    }
    /**
     * A primitive can't be null, so this always clears the null flag. Use setNullIdPtccHcoEsq to
     * store NULL.
     */
    public void setIdPtccHcoEsq(long _idPtccHcoEsq)    
    {
        this.idPtccHcoEsq=_idPtccHcoEsq;
        this.idPtccHcoEsqModified=true;
        this.idPtccHcoEsqNull=false;
    }    

    /**
     * Stores 0 only as a placeholder. isNullIdPtccHcoEsq is the only way to tell a NULL id from a
     * real id of 0.
     */
    public void setNullIdPtccHcoEsq()    
    {
        this.idPtccHcoEsq=0;
        this.idPtccHcoEsqModified=true;
        idPtccHcoEsqNull=true;
    }

    /**
     * Passes the column name to sumByCriteria. _where is raw SQL condition text without the WHERE
     * keyword, and a null or blank _where sums the whole table.
     */
    public static double sumIdPtccHcoEsq(Connection _connection, String _where)     
        throws SQLException    
    {
        return sumByCriteria(_connection, _where, "ID_PTCC_HCO_ESQ");
    }    

    public boolean isNullIdPtccHcoEsq()    
    {
        return this.idPtccHcoEsqNull;
    }    

    /**
     * Returns "" both for NULL and for the literal text "null", so callers can't tell them apart
     * here; isNullUpdateProgram reports the real null state.
     */
    public String getUpdateProgram()    
    {
        if (updateProgram == null){ return "";}
        if (updateProgram.equals("null")){ return "";}
        return updateProgram;
    }
    /**
     * Passing null has the same effect as setNullUpdateProgram, because the null flag is taken
     * from the argument. Either way the column is marked for the next insert or update.
     */
    public void setUpdateProgram(String _updateProgram)    
    {
        this.updateProgram=_updateProgram;
        this.updateProgramModified=true;
        this.updateProgramNull=(updateProgram==null);
    }    

    public void setNullUpdateProgram()    
    {
        this.updateProgram=null;
        this.updateProgramModified=true;
        updateProgramNull=true;
    }

    public boolean isNullUpdateProgram()    
    {
        return this.updateProgramNull;
    }    

    public String getUpdateUser()    
    {
        if (updateUser == null){ return "";}
        if (updateUser.equals("null")){ return "";}
        return updateUser;
    }
    public void setUpdateUser(String _updateUser)    
    {
        this.updateUser=_updateUser;
        this.updateUserModified=true;
        this.updateUserNull=(updateUser==null);
    }    

    public void setNullUpdateUser()    
    {
        this.updateUser=null;
        this.updateUserModified=true;
        updateUserNull=true;
    }

    public boolean isNullUpdateUser()    
    {
        return this.updateUserNull;
    }    

    public Timestamp getCreateDateTs()    
    {
        return createDateTs;
    }
    public void setCreateDateTs(Timestamp _createDateTs)    
    {
        this.createDateTs=_createDateTs;
        this.createDateTsModified=true;
        this.createDateTsNull=(createDateTs==null);
    }    

    public void setNullCreateDateTs()    
    {
        this.createDateTs=null;
        this.createDateTsModified=true;
        createDateTsNull=true;
    }

    public boolean isNullCreateDateTs()    
    {
        return this.createDateTsNull;
    }    

    public Timestamp getUpdateDateTs()    
    {
        return updateDateTs;
    }
    public void setUpdateDateTs(Timestamp _updateDateTs)    
    {
        this.updateDateTs=_updateDateTs;
        this.updateDateTsModified=true;
        this.updateDateTsNull=(updateDateTs==null);
    }    

    public void setNullUpdateDateTs()    
    {
        this.updateDateTs=null;
        this.updateDateTsModified=true;
        updateDateTsNull=true;
    }

    public boolean isNullUpdateDateTs()    
    {
        return this.updateDateTsNull;
    }    

    /**
     * Holds the version the next update or delete will compare against, so it must be the value
     * last read or written for this row.
     */
    public long getOptimistLock()    
    {
        return optimistLock;
    }
    /**
     * Setting this by hand only changes the value compared in the WHERE clause of update and
     * delete. insert and update never check optimistLockModified; they always write the lock
     * column themselves.
     */
    public void setOptimistLock(long _optimistLock)    
    {
        this.optimistLock=_optimistLock;
        this.optimistLockModified=true;
        this.optimistLockNull=false;
    }    

    public void setNullOptimistLock()    
    {
        this.optimistLock=0;
        this.optimistLockModified=true;
        optimistLockNull=true;
    }

    public static double sumOptimistLock(Connection _connection, String _where)     
        throws SQLException    
    {
        // Sums the version numbers of the matching rows. Because the lock cycles within 1..99, the
        // total says nothing about how many times rows were updated.
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }    

    public boolean isNullOptimistLock()    
    {
        return this.optimistLockNull;
    }    

    public long getIdHcoPermTrabajo()    
    {
        return idHcoPermTrabajo;
    }
    public void setIdHcoPermTrabajo(long _idHcoPermTrabajo)    
    {
        this.idHcoPermTrabajo=_idHcoPermTrabajo;
        this.idHcoPermTrabajoModified=true;
        this.idHcoPermTrabajoNull=false;
    }    

    public void setNullIdHcoPermTrabajo()    
    {
        this.idHcoPermTrabajo=0;
        this.idHcoPermTrabajoModified=true;
        idHcoPermTrabajoNull=true;
    }

    /**
     * Same pattern as the other sums. Rows whose ID_HCO_PERM_TRABAJO is NULL are left out by SQL
     * SUM.
     */
    public static double sumIdHcoPermTrabajo(Connection _connection, String _where)     
        throws SQLException    
    {
        return sumByCriteria(_connection, _where, "ID_HCO_PERM_TRABAJO");
    }    

    public boolean isNullIdHcoPermTrabajo()    
    {
        return this.idHcoPermTrabajoNull;
    }    

    public long getIdPermTrabajo()    
    {
        return idPermTrabajo;
    }
    public void setIdPermTrabajo(long _idPermTrabajo)    
    {
        this.idPermTrabajo=_idPermTrabajo;
        this.idPermTrabajoModified=true;
        this.idPermTrabajoNull=false;
    }    

    public void setNullIdPermTrabajo()    
    {
        this.idPermTrabajo=0;
        this.idPermTrabajoModified=true;
        idPermTrabajoNull=true;
    }

    public static double sumIdPermTrabajo(Connection _connection, String _where)     
        throws SQLException    
    {
        return sumByCriteria(_connection, _where, "ID_PERM_TRABAJO");
    }    

    public boolean isNullIdPermTrabajo()    
    {
        return this.idPermTrabajoNull;
    }    

    /**
     * Follows the same rule as getUpdateProgram: NULL and the text "null" both come back as an
     * empty string.
     */
    public String getTituloDoc()    
    {
        if (tituloDoc == null){ return "";}
        if (tituloDoc.equals("null")){ return "";}
        return tituloDoc;
    }
    public void setTituloDoc(String _tituloDoc)    
    {
        this.tituloDoc=_tituloDoc;
        this.tituloDocModified=true;
        this.tituloDocNull=(tituloDoc==null);
    }    

    public void setNullTituloDoc()    
    {
        this.tituloDoc=null;
        this.tituloDocModified=true;
        tituloDocNull=true;
    }

    public boolean isNullTituloDoc()    
    {
        return this.tituloDocNull;
    }    

    public java.sql.Date getFecha()    
    {
        return fecha;
    }
    /**
     * The date goes through SQLLanguageHelper.simpleDateWithoutTime before it is stored. The null
     * flag is taken from the stored result, so it follows whatever the helper returns for the
     * argument.
     */
    public void setFecha(java.sql.Date _fecha)    
    {
    	this.fecha = SQLLanguageHelper.simpleDateWithoutTime(_fecha);
        this.fechaModified=true;
        this.fechaNull=(fecha==null);
    }    

    /**
     * Stores the date without passing it through the helper. copy uses this so the duplicate keeps
     * exactly the value the source holds.
     */
    public void setFechaExtended(java.sql.Date _fecha)    
    {
        this.fecha=_fecha;
        this.fechaModified=true;
        this.fechaNull=(fecha==null);
    }    

    public void setNullFecha()    
    {
        this.fecha=null;
        this.fechaModified=true;
        fechaNull=true;
    }

    public boolean isNullFecha()    
    {
        return this.fechaNull;
    }    

    public long getEstado()    
    {
        return estado;
    }
    /**
     * ESTADO is stored as a plain number; no range is checked here.
     */
    public void setEstado(long _estado)    
    {
        this.estado=_estado;
        this.estadoModified=true;
        this.estadoNull=false;
    }    

    public void setNullEstado()    
    {
        this.estado=0;
        this.estadoModified=true;
        estadoNull=true;
    }

    public static double sumEstado(Connection _connection, String _where)     
        throws SQLException    
    {
        return sumByCriteria(_connection, _where, "ESTADO");
    }    

    public boolean isNullEstado()    
    {
        return this.estadoNull;
    }    

    /**
     * Returns the array held by this object, not a copy, so changes made by the caller reach this
     * object. That is why copy allocates its own array.
     */
    public byte[] getDoc()    
    {
        return doc;
    }
    /**
     * Keeps a reference to the caller's array. The bytes reach the database only when insert,
     * insertAll or update later streams them through insertBlob.
     */
    public void setDoc(byte[] _doc)    
    {
        this.doc=_doc;
        this.docModified=true;
        this.docNull=(doc==null);
    }    

    public void setNullDoc()    
    {
        this.doc=null;
        this.docModified=true;
        docNull=true;
    }

    public boolean isNullDoc()    
    {
        return this.docNull;
    }    

    /**
     * NULL and the text "null" both read as an empty string; check isNullExtension to tell them
     * apart.
     */
    public String getExtension()    
    {
        if (extension == null){ return "";}
        if (extension.equals("null")){ return "";}
        return extension;
    }
    public void setExtension(String _extension)    
    {
        this.extension=_extension;
        this.extensionModified=true;
        this.extensionNull=(extension==null);
    }    

    public void setNullExtension()    
    {
        this.extension=null;
        this.extensionModified=true;
        extensionNull=true;
    }

    public boolean isNullExtension()    
    {
        return this.extensionNull;
    }    

    /**
     * Builds the duplicate through the setters, so every column of the new object is marked
     * modified whatever the source's flags were. An insert on the copy therefore writes every
     * column. String columns go through their getters, so a stored text "null" reaches the copy as
     * an empty string.
     */
    public CenopePtccHcoEsquemas copy()    
    {
        CenopePtccHcoEsquemas newObj=new CenopePtccHcoEsquemas();

        if (this.idPtccHcoEsqNull) { newObj.setNullIdPtccHcoEsq(); } else { newObj.setIdPtccHcoEsq(this.getIdPtccHcoEsq()); }
        if (this.updateProgramNull) { newObj.setNullUpdateProgram(); } else { newObj.setUpdateProgram(this.getUpdateProgram()); }
        if (this.updateUserNull) { newObj.setNullUpdateUser(); } else { newObj.setUpdateUser(this.getUpdateUser()); }
        if (this.createDateTsNull) { newObj.setNullCreateDateTs(); } else { newObj.setCreateDateTs(this.getCreateDateTs()); }
        if (this.updateDateTsNull) { newObj.setNullUpdateDateTs(); } else { newObj.setUpdateDateTs(this.getUpdateDateTs()); }
        if (this.optimistLockNull) { newObj.setNullOptimistLock(); } else { newObj.setOptimistLock(this.getOptimistLock()); }
        if (this.idHcoPermTrabajoNull) { newObj.setNullIdHcoPermTrabajo(); } else { newObj.setIdHcoPermTrabajo(this.getIdHcoPermTrabajo()); }
        if (this.idPermTrabajoNull) { newObj.setNullIdPermTrabajo(); } else { newObj.setIdPermTrabajo(this.getIdPermTrabajo()); }
        if (this.tituloDocNull) { newObj.setNullTituloDoc(); } else { newObj.setTituloDoc(this.getTituloDoc()); }
        // setFechaExtended keeps the source date exactly, so it isn't passed through the helper a
        // second time.
        if (this.fechaNull) { newObj.setNullFecha(); } else { newObj.setFechaExtended(this.getFecha()); }
        if (this.estadoNull) { newObj.setNullEstado(); } else { newObj.setEstado(this.getEstado()); }
        if (this.docNull) { newObj.setNullDoc(); } else
        {
            // Copies the bytes into a fresh array so the two objects never share DOC content.
            byte[] aux = new byte[this.getDoc().length];
            System.arraycopy(this.getDoc(), 0, aux, 0, this.getDoc().length);
            newObj.setDoc(aux); 
        }
        if (this.extensionNull) { newObj.setNullExtension(); } else { newObj.setExtension(this.getExtension()); }

        return newObj;
    
    }

    /**
     * Called after a successful insert, insertAll or update and at the end of loadResultSet. Once
     * it runs, a later update sends only the columns changed after that point.
     */
    protected void resetModifiedFlags()    
    {

          this.idPtccHcoEsqModified=false;
          this.updateProgramModified=false;
          this.updateUserModified=false;
          this.createDateTsModified=false;
          this.updateDateTsModified=false;
          this.optimistLockModified=false;
          this.idHcoPermTrabajoModified=false;
          this.idPermTrabajoModified=false;
          this.tituloDocModified=false;
          this.fechaModified=false;
          this.estadoModified=false;
          this.docModified=false;
          this.extensionModified=false;
    }    

    /**
     * Used by delete. After the row is removed, every column is marked modified, so an insert on
     * this object would write all of its values again.
     */
    protected void setModifiedFlags()    
    {

          this.idPtccHcoEsqModified=true;
          this.updateProgramModified=true;
          this.updateUserModified=true;
          this.createDateTsModified=true;
          this.updateDateTsModified=true;
          this.optimistLockModified=true;
          this.idHcoPermTrabajoModified=true;
          this.idPermTrabajoModified=true;
          this.tituloDocModified=true;
          this.fechaModified=true;
          this.estadoModified=true;
          this.docModified=true;
          this.extensionModified=true;
    }    

    /**
     * Only columns whose modified flag is set go into the statement; the others are left out, so
     * the database fills them in as it would for any omitted column. OPTIMIST_LOCK is always
     * added. For example, with only the id and estado set, the SQL becomes INSERT INTO
     * CENOPE_PTCC_HCO_ESQUEMAS( "ID_PTCC_HCO_ESQ","ESTADO","OPTIMIST_LOCK") VALUES ( ?,?,?).
     */
    public boolean insert(Connection _connection)     
        throws SQLException    
    {

        // The capacities only size the buffers in advance; the buffers grow if the text is longer.
        StringBuffer strColumns = new StringBuffer(187);
        StringBuffer strValues = new StringBuffer(39);
        // Starts as a space and becomes a comma after the first column. Every column can then be
        // prefixed the same way, with no trailing separator to strip.
        char cFirstTime = ' ';

        if (this.idPtccHcoEsqModified)        
        {
            strColumns.append(cFirstTime).append('"').append("ID_PTCC_HCO_ESQ").append('"'); 
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (this.updateProgramModified)        
        {
            strColumns.append(cFirstTime).append('"').append("UPDATE_PROGRAM").append('"'); 
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (this.updateUserModified)        
        {
            strColumns.append(cFirstTime).append('"').append("UPDATE_USER").append('"'); 
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (this.createDateTsModified)        
        {
            strColumns.append(cFirstTime).append('"').append("CREATE_DATE_TS").append('"'); 
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (this.updateDateTsModified)        
        {
            strColumns.append(cFirstTime).append('"').append("UPDATE_DATE_TS").append('"'); 
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (this.idHcoPermTrabajoModified)        
        {
            strColumns.append(cFirstTime).append('"').append("ID_HCO_PERM_TRABAJO").append('"'); 
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (this.idPermTrabajoModified)        
        {
            strColumns.append(cFirstTime).append('"').append("ID_PERM_TRABAJO").append('"'); 
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (this.tituloDocModified)        
        {
            strColumns.append(cFirstTime).append('"').append("TITULO_DOC").append('"'); 
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (this.fechaModified)        
        {
            strColumns.append(cFirstTime).append('"').append("FECHA").append('"'); 
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (this.estadoModified)        
        {
            strColumns.append(cFirstTime).append('"').append("ESTADO").append('"'); 
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (this.docModified)        
        {
            strColumns.append(cFirstTime).append('"').append("DOC").append('"'); 
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (this.extensionModified)        
        {
            strColumns.append(cFirstTime).append('"').append("EXTENSION").append('"'); 
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        // Added whatever the flags say, so the statement always has at least one column, even when
        // nothing was modified.
        strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"'); 
        strValues.append(cFirstTime).append('?');
        cFirstTime = ',';

        // 48 leaves room for the fixed INSERT INTO and VALUES text around the two lists.
        StringBuffer strSentence = new StringBuffer(48+strColumns.length()+strValues.length());
            strSentence.append("INSERT INTO CENOPE_PTCC_HCO_ESQUEMAS(").append(strColumns).append(") VALUES (").append(strValues).append(")");

        PreparedStatement ps= null;
        int iIndex=1;

        try
        {

            boolean createBlob = false;
            ps=_connection.prepareStatement(strSentence.toString());
            // Binding has to test the same flags in the same order as the column list above.
            // iIndex advances only for included columns, so each value lands on its own
            // placeholder.
            if (this.idPtccHcoEsqModified)
            {
                if (idPtccHcoEsqNull)
                {
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex,this.idPtccHcoEsq);
                }
                iIndex++;
            }
            if (this.updateProgramModified)
            {
                if (updateProgramNull)
                {
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex,this.updateProgram);
                }
                iIndex++;
            }
            if (this.updateUserModified)
            {
                if (updateUserNull)
                {
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex,this.updateUser);
                }
                iIndex++;
            }
            if (this.createDateTsModified)
            {
                if (createDateTsNull)
                {
                    ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
                }
                else
                {
                    ps.setTimestamp(iIndex,this.createDateTs);
                }
                iIndex++;
            }
            if (this.updateDateTsModified)
            {
                if (updateDateTsNull)
                {
                    ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
                }
                else
                {
                    ps.setTimestamp(iIndex,this.updateDateTs);
                }
                iIndex++;
            }
            if (this.idHcoPermTrabajoModified)
            {
                if (idHcoPermTrabajoNull)
                {
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex,this.idHcoPermTrabajo);
                }
                iIndex++;
            }
            if (this.idPermTrabajoModified)
            {
                if (idPermTrabajoNull)
                {
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex,this.idPermTrabajo);
                }
                iIndex++;
            }
            if (this.tituloDocModified)
            {
                if (tituloDocNull)
                {
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex,this.tituloDoc);
                }
                iIndex++;
            }
            if (this.fechaModified)
            {
                if (fechaNull)
                {
                    ps.setNull(iIndex,java.sql.Types.DATE);
                }
                else
                {
                    // Bound as a Timestamp built from the date's milliseconds, so any time of day
                    // kept by setFechaExtended is sent with it.
                    ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecha.getTime()));
                }
                iIndex++;
            }
            if (this.estadoModified)
            {
                if (estadoNull)
                {
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex,this.estado);
                }
                iIndex++;
            }
            if (this.docModified)
            {
                if (docNull)
                {
                   ps.setNull(iIndex, java.sql.Types.BLOB);
                }
                else
                {
                   // A non-null DOC is inserted as an empty LOB. Its bytes are streamed after
                   // executeUpdate, because insertBlob needs the row to exist first.
                   createBlob = true;
                   ps.setBlob(iIndex, BLOB.empty_lob());
                }
                iIndex++;
            }
            if (this.extensionModified)
            {
                if (extensionNull)
                {
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex,this.extension);
                }
                iIndex++;
            }
            // New rows always start at version 1, and the object's lock is set to match before the
            // statement runs.
            ps.setLong(iIndex,1L);
            this.setOptimistLock(1);
            ps.executeUpdate();
            // insertBlob finds the new row by idPtccHcoEsq, so that field must hold the id just
            // inserted; newId sets it from the sequence.
            if (createBlob)
            {
               insertBlob(_connection);
            }
        }
        finally
        {
            if (ps != null) { ps.close(); }
        }

        // Reached only when no exception was thrown. After a failure the flags stay as they were,
        // and a retry builds the same statement again.
        resetModifiedFlags();

        return true;

    }

    /**
     * Writes all thirteen columns using the fixed SQL_INSERT_ALL, choosing between a value and
     * NULL from the null flags alone; modified flags are ignored.
     */
    public boolean insertAll(Connection _connection)     
        throws SQLException    
    {

        PreparedStatement ps= null;
        int iIndex=1;

        try
        {

            boolean createBlob = false;
            ps=_connection.prepareStatement(SQL_INSERT_ALL);
            if (this.idPtccHcoEsqNull)
            {
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex,this.idPtccHcoEsq);
            }
            iIndex++;
            if (this.updateProgramNull)
            {
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex,this.updateProgram);
            }
            iIndex++;
            if (this.updateUserNull)
            {
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex,this.updateUser);
            }
            iIndex++;
            if (this.createDateTsNull)
            {
                ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
            }
            else
            {
                // Rebinds a new Timestamp built from getTime(), whereas insert and update bind the
                // stored Timestamp object directly.
                ps.setTimestamp(iIndex,new java.sql.Timestamp(this.createDateTs.getTime()));
            }
            iIndex++;
            if (this.updateDateTsNull)
            {
                ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
            }
            else
            {
                ps.setTimestamp(iIndex,new java.sql.Timestamp(this.updateDateTs.getTime()));
            }
            iIndex++;
            if (this.idHcoPermTrabajoNull)
            {
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex,this.idHcoPermTrabajo);
            }
            iIndex++;
            if (this.idPermTrabajoNull)
            {
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex,this.idPermTrabajo);
            }
            iIndex++;
            if (this.tituloDocNull)
            {
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex,this.tituloDoc);
            }
            iIndex++;
            if (this.fechaNull)
            {
                ps.setNull(iIndex,java.sql.Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecha.getTime()));
            }
            iIndex++;
            if (this.estadoNull)
            {
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex,this.estado);
            }
            iIndex++;
            if (this.docNull)
            {
               ps.setNull(iIndex, java.sql.Types.BLOB);
            }
            else
            {
               createBlob = true;
               // Same two-step write as in insert: an empty LOB now, then the bytes through
               // insertBlob once executeUpdate has created the row.
               ps.setBlob(iIndex, BLOB.empty_lob());
            }
            iIndex++;
            if (this.extensionNull)
            {
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex,this.extension);
            }
            iIndex++;
            ps.setLong(iIndex,1L);
            this.setOptimistLock(1);
            ps.executeUpdate();
            if (createBlob)
            {
               insertBlob(_connection);
            }
        }
        finally
        {
            if (ps != null) { ps.close(); }
        }

        resetModifiedFlags();

        return true;

    }

    /**
     * Selects this object's row FOR UPDATE, takes the Oracle BLOB locator for DOC and overwrites
     * its content with doc. If no row has this id, nothing is written and no error is raised. The
     * cast to OracleResultSet means the connection must come from the Oracle JDBC driver.
     */
    private void insertBlob (Connection _connection) throws SQLException
    {
      OracleResultSet rs = null;
      PreparedStatement ps= null;
      int index=1;

      ps=_connection.prepareStatement(SQL_READ_FORUPDATE);
      ps.setLong(index,idPtccHcoEsq);
      index++;
      rs = (OracleResultSet) ps.executeQuery();
      if (rs.next())
      {
        try
        {
           if (!docNull)
           {
              BLOB blob = rs.getBLOB("DOC");
              // Cuts the LOB to zero length first, so a shorter new document leaves none of the
              // old bytes at the end.
              blob.trim(0);
              java.io.OutputStream os = blob.getBinaryOutputStream();
              os.write(this.doc);
              os.close();
           }
        }
        catch (IOException e)
        {
           // The IOException is turned into an SQLException that carries only its message, so
           // callers deal with a single exception type.
           throw new SQLException(e.getMessage());
        }
      }
      if (rs != null) { rs.close(); }
      if (ps != null) { ps.close(); }
    }


    /**
     * Builds the SET list from the modified columns plus OPTIMIST_LOCK and matches the row on its
     * id and the lock the object holds. When no data column is modified, no SQL runs, true is
     * returned and the lock stays as it is.
     */
    public boolean update(Connection _connection)     
        throws SQLException, GcgcCorruptedRegisterException    
    {

        StringBuffer strSet = new StringBuffer(213);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // Holds the version that will be written. It is copied into the object only after the
        // statement succeeds.
        long lNextOptimistLock = 1L;

        if (this.idPtccHcoEsqModified)        
        {
            strSet.append(cFirstTime).append("ID_PTCC_HCO_ESQ").append("=?"); 
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.updateProgramModified)        
        {
            strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?"); 
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.updateUserModified)        
        {
            strSet.append(cFirstTime).append("UPDATE_USER").append("=?"); 
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.createDateTsModified)        
        {
            strSet.append(cFirstTime).append("CREATE_DATE_TS").append("=?"); 
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.updateDateTsModified)        
        {
            strSet.append(cFirstTime).append("UPDATE_DATE_TS").append("=?"); 
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.idHcoPermTrabajoModified)        
        {
            strSet.append(cFirstTime).append("ID_HCO_PERM_TRABAJO").append("=?"); 
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.idPermTrabajoModified)        
        {
            strSet.append(cFirstTime).append("ID_PERM_TRABAJO").append("=?"); 
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.tituloDocModified)        
        {
            strSet.append(cFirstTime).append("TITULO_DOC").append("=?"); 
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.fechaModified)        
        {
            strSet.append(cFirstTime).append("FECHA").append("=?"); 
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.estadoModified)        
        {
            strSet.append(cFirstTime).append("ESTADO").append("=?"); 
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.docModified)        
        {
            strSet.append(cFirstTime).append("DOC").append("=?"); 
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.extensionModified)        
        {
            strSet.append(cFirstTime).append("EXTENSION").append("=?"); 
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // Always appended, but used only when at least one data column was modified.
        strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?"); 

        // A change to the lock alone doesn't count, so setOptimistLock by itself never triggers an
        // update.
        if (hasColumnToUpdate)        
        {
            boolean createBlob = false;
            StringBuffer strSentence = new StringBuffer(80+strSet.length());
                // The WHERE clause binds the id held by the object now, so if setIdPtccHcoEsq was
                // called, the row is looked up by that new value.
                strSentence.append("UPDATE CENOPE_PTCC_HCO_ESQUEMAS SET ").append(strSet).append(" WHERE ID_PTCC_HCO_ESQ=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate= null;
            int iIndex=1;

            try
            {

                psUpdate=_connection.prepareStatement(strSentence.toString());
                if (this.idPtccHcoEsqModified)
                {
                    if (idPtccHcoEsqNull)
                    {
                        psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex,this.idPtccHcoEsq);
                    }
                    iIndex++;
                }
                if (this.updateProgramModified)
                {
                    if (updateProgramNull)
                    {
                        psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex,this.updateProgram);
                    }
                    iIndex++;
                }
                if (this.updateUserModified)
                {
                    if (updateUserNull)
                    {
                        psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex,this.updateUser);
                    }
                    iIndex++;
                }
                if (this.createDateTsModified)
                {
                    if (createDateTsNull)
                    {
                        psUpdate.setNull(iIndex,java.sql.Types.TIMESTAMP);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex,this.createDateTs);
                    }
                    iIndex++;
                }
                if (this.updateDateTsModified)
                {
                    if (updateDateTsNull)
                    {
                        psUpdate.setNull(iIndex,java.sql.Types.TIMESTAMP);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex,this.updateDateTs);
                    }
                    iIndex++;
                }
                if (this.idHcoPermTrabajoModified)
                {
                    if (idHcoPermTrabajoNull)
                    {
                        psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex,this.idHcoPermTrabajo);
                    }
                    iIndex++;
                }
                if (this.idPermTrabajoModified)
                {
                    if (idPermTrabajoNull)
                    {
                        psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex,this.idPermTrabajo);
                    }
                    iIndex++;
                }
                if (this.tituloDocModified)
                {
                    if (tituloDocNull)
                    {
                        psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex,this.tituloDoc);
                    }
                    iIndex++;
                }
                if (this.fechaModified)
                {
                    if (fechaNull)
                    {
                        psUpdate.setNull(iIndex,java.sql.Types.DATE);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(this.fecha.getTime()));
                    }
                    iIndex++;
                }
                if (this.estadoModified)
                {
                    if (estadoNull)
                    {
                        psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex,this.estado);
                    }
                    iIndex++;
                }
                if (this.docModified)
                {
                    if (docNull)
                    {
                       psUpdate.setNull(iIndex, java.sql.Types.BLOB);
                    }
                    else
                    {
                       createBlob = true;
                       psUpdate.setBlob(iIndex, BLOB.empty_lob());
                    }
                    iIndex++;
                }
                if (this.extensionModified)
                {
                    if (extensionNull)
                    {
                        psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex,this.extension);
                    }
                    iIndex++;
                }
                // The version cycles within 1..99: 5 becomes 6, 98 becomes 99, and 99 or anything
                // above it wraps back to 1.
                if (this.optimistLock < 99L)
                {
                    lNextOptimistLock=this.optimistLock+1;
                }
                else
                {
                    lNextOptimistLock = 1L;
                }
                psUpdate.setLong(iIndex,lNextOptimistLock);
                iIndex++;
                // These last two placeholders fill the WHERE clause: the current id, then the lock
                // the object held before this update.
                psUpdate.setLong(iIndex,this.idPtccHcoEsq);
                iIndex++;
                psUpdate.setLong(iIndex,this.optimistLock);

                // Zero rows means the row is gone or its lock has moved on since this object last
                // read or wrote it. The exception is raised before the object's lock changes and
                // before the flags are reset.
                if (psUpdate.executeUpdate()==0)
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_HCO_ESQUEMAS");

                // DOC bytes are streamed only after the version check has passed, so a stale
                // object never overwrites the document.
                if (createBlob)
                {
                   insertBlob(_connection);
                }

            }
            finally
            {
                if (psUpdate != null) { psUpdate.close(); }
            }

            // The object's lock is advanced only after success, so its next update or delete
            // compares against the version now stored in the row.
            this.setOptimistLock(lNextOptimistLock);

            this.resetModifiedFlags();

        }

        return true;

    }

    /**
     * Removes the row only if both the id and the lock still match; otherwise it throws. The
     * object keeps its values afterwards, with every column marked modified.
     */
    public boolean delete(Connection _connection)     
        throws SQLException, GcgcCorruptedRegisterException    
    {

        PreparedStatement ps= null;
        int iIndex=1;

        try
        {

            ps=_connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex,this.idPtccHcoEsq);
            iIndex++;
            ps.setLong(iIndex,this.optimistLock);

            if (ps.executeUpdate()==0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_HCO_ESQUEMAS");

        }
        finally
        {
            if (ps != null) { ps.close(); }
        }

        this.setModifiedFlags();
        return true;

    }

    /**
     * Returns null when no row has this id; otherwise returns a new object whose modified flags
     * are clear.
     */
    public static CenopePtccHcoEsquemas read(Connection _connection, long _idPtccHcoEsq)     
        throws SQLException    
    {

        CenopePtccHcoEsquemas refCenopePtccHcoEsquemas = new CenopePtccHcoEsquemas();
        PreparedStatement ps= null;
        int iIndex=1;
        ps=_connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex,_idPtccHcoEsq);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next())
        {
            refCenopePtccHcoEsquemas.loadResultSet(rs);
        }
        else
        {
            refCenopePtccHcoEsquemas = null;
        }
        // Only the statement is closed here; under JDBC, closing a statement also closes its
        // current result set.
        ps.close();

        return refCenopePtccHcoEsquemas;

    }

    /**
     * Reads the row the result set is on now, so the caller must already have called next().
     * Calling wasNull right after each getter records the null flags; NULL numbers come back as 0
     * and NULL strings as null.
     */
    public void loadResultSet(ResultSet _rs)     
        throws SQLException    
    {

          idPtccHcoEsq=_rs.getLong("ID_PTCC_HCO_ESQ");
          idPtccHcoEsqNull=_rs.wasNull();
          updateProgram=_rs.getString("UPDATE_PROGRAM");
          updateProgramNull=_rs.wasNull();
          updateUser=_rs.getString("UPDATE_USER");
          updateUserNull=_rs.wasNull();
          // getTimestamp may be called twice here, but both calls read the same column, so the
          // wasNull on the next line still refers to CREATE_DATE_TS.
          if(_rs.getTimestamp("CREATE_DATE_TS") !=null) { createDateTs=_rs.getTimestamp("CREATE_DATE_TS"); } else { createDateTs=null; }
          createDateTsNull=_rs.wasNull();
          if(_rs.getTimestamp("UPDATE_DATE_TS") !=null) { updateDateTs=_rs.getTimestamp("UPDATE_DATE_TS"); } else { updateDateTs=null; }
          updateDateTsNull=_rs.wasNull();
          optimistLock=_rs.getLong("OPTIMIST_LOCK");
          optimistLockNull=_rs.wasNull();
          idHcoPermTrabajo=_rs.getLong("ID_HCO_PERM_TRABAJO");
          idHcoPermTrabajoNull=_rs.wasNull();
          idPermTrabajo=_rs.getLong("ID_PERM_TRABAJO");
          idPermTrabajoNull=_rs.wasNull();
          tituloDoc=_rs.getString("TITULO_DOC");
          tituloDocNull=_rs.wasNull();
          // The date is copied into a new java.sql.Date from its milliseconds, so the object
          // doesn't keep the instance the driver returned.
          if(_rs.getDate("FECHA") !=null) { fecha=new java.sql.Date(_rs.getDate("FECHA").getTime()); } else { fecha=null; }
          fechaNull=_rs.wasNull();
          estado=_rs.getLong("ESTADO");
          estadoNull=_rs.wasNull();
          // wasNull is read immediately after getBlob, before any other call on the result set, so
          // docNull reflects the DOC column.
          Blob blob=_rs.getBlob("DOC");
          docNull=_rs.wasNull();
          if (blob == null)
          {
              doc = null;
          }
          else
          {
              // Blob positions start at 1, so this reads the whole document, from its first byte
              // to its full length, into memory.
              doc = blob.getBytes(1, (int)blob.length()); 
          }
          extension=_rs.getString("EXTENSION");
          extensionNull=_rs.wasNull();

        // A freshly loaded object has no pending changes, so an update right after a load runs no
        // SQL.
        resetModifiedFlags();

    }

    /**
     * _where and _sort are appended as SQL text, without the WHERE and ORDER BY keywords, and each
     * is skipped when null or blank. For example, ("ESTADO=2", "FECHA DESC") gives SELECT * FROM
     * CENOPE_PTCC_HCO_ESQUEMAS WHERE ESTADO=2  ORDER BY FECHA DESC. Every matching row, DOC bytes
     * included, is loaded into the returned Vector.
     */
    public static Vector search(Connection _connection, String _where, String _sort)     
        throws SQLException    
    {

        String query = "SELECT * FROM CENOPE_PTCC_HCO_ESQUEMAS ";
        if (_where != null && _where.trim().length()>0)
        {
            query=query+"WHERE "+_where+" ";
        }
        if (_sort != null && _sort.trim().length()>0)
        {
            query=query+" ORDER BY "+_sort+" ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopePtccHcoEsquemases = new Vector();
        while (ls_rs.next())
        {
            CenopePtccHcoEsquemas myCenopePtccHcoEsquemas = new CenopePtccHcoEsquemas();
            myCenopePtccHcoEsquemas.loadResultSet(ls_rs);
            myCenopePtccHcoEsquemases.addElement(myCenopePtccHcoEsquemas);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopePtccHcoEsquemases;

    }

    /**
     * Builds the same query as search but returns the rows one at a time. The statement and result
     * set stay open until the caller calls close on the iterator.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)     
        throws SQLException    
    {

        String query = "SELECT * FROM CENOPE_PTCC_HCO_ESQUEMAS ";
        if (_where != null && _where.trim().length()>0)
        {
            query=query+"WHERE "+_where+" ";
        }
        if (_sort != null && _sort.trim().length()>0)
        {
            query=query+" ORDER BY "+_sort+" ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopePtccHcoEsquemases = new SQLIterator(ls_rs);
        return itCenopePtccHcoEsquemases;

    }

    /**
     * COUNT(*) always returns exactly one row, so next() is called without checking its result; an
     * empty match gives 0.
     */
    public static long countByCriteria(Connection _connection, String _where)     
        throws SQLException    
    {

        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_HCO_ESQUEMAS ";
        if (_where != null && _where.trim().length()>0)
        {
            query=query+"WHERE "+_where+" ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;

    }

    /**
     * _columnName is inserted into the SQL unchanged. When no rows match, SUM returns NULL, and
     * getDouble turns that into 0.0.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName)     
        throws SQLException    
    {

        String query = "SELECT SUM("+_columnName+") AS SUMATORY "+"FROM CENOPE_PTCC_HCO_ESQUEMAS ";
        if (_where != null && _where.trim().length()>0)
        {
            query=query+"WHERE "+_where+" ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;

    }

    /**
     * Both _function and _columnName are inserted as SQL text. NUMBER results come back as
     * BigDecimal and are turned into Double, and Timestamp results become java.sql.Date. The
     * method returns null when the aggregate is NULL, for example when no rows match.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)     
        throws SQLException    
    {

        String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION "+"FROM CENOPE_PTCC_HCO_ESQUEMAS ";
        if (_where != null && _where.trim().length()>0)
        {
            query=query+"WHERE "+_where+" ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal)
            {
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            }
            else 
            if (obj_result instanceof Timestamp)
            {
                obj_result = new java.sql.Date(((Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;

    }

    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)     
        throws SQLException    
    {

        // Returns a Double for numeric columns, a java.sql.Date for timestamp or date columns, and
        // the driver's own object for other types.
        return functionByCriteria(_connection,_where,_columnName,"MAX"); 

    }

    public static Object minByCriteria(Connection _connection, String _where, String _columnName)     
        throws SQLException    
    {

        // Same conversions as maxByCriteria, applied to the smallest value; null when nothing
        // matches.
        return functionByCriteria(_connection,_where,_columnName,"MIN"); 

    }

    public void newId(Connection _connection)     
        throws SQLException    
    {

        // Takes the next value of sequence CENOPE_SEQ_PTCC_HCO_ESQUEMAS through the default
        // generator and stores it as the id, which also marks the id modified. Call this before
        // insert so insertBlob can find the new row.
        setIdPtccHcoEsq(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_HCO_ESQUEMAS", getClass().getName(), _connection));

    }

    /**
     * Borrows a connection from the shared Pool for the sequence call and returns it in finally,
     * even if getting the sequence fails.
     */
    public void newId()     
        throws SQLException    
    {

        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try
        {
            conn = refPool.getConnection();
            this.newId(conn);
        }
        finally
        {
            if (conn != null)
            {
                refPool.freeConnection(conn);
            }
        }

    }

    /**
     * Reads one row ahead. The field ne records whether rs is sitting on a row that next() has not
     * yet returned.
     */
    protected static class SQLIterator implements ISQLIterator
    {

        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs)     
            throws SQLException    
        {

            rs = _rs;
            // Moves to the first row at construction time, so hasNext can answer without moving
            // the cursor.
            ne = rs.next();

        }

        @Override
        public boolean hasNext()     
            throws SQLException    
        {

            return ne;

        }

        /**
         * Builds an object from the current row, then advances the cursor. Past the last row it
         * throws NoSuchElementException.
         */
        public Object next()     
            throws SQLException    
        {

            if (this.hasNext())
            {
                CenopePtccHcoEsquemas myCenopePtccHcoEsquemas = new CenopePtccHcoEsquemas();
                myCenopePtccHcoEsquemas.loadResultSet(rs);
                ne = rs.next();
                return myCenopePtccHcoEsquemas;
            }
            throw new java.util.NoSuchElementException();

        }

        @Override
        public void close()     
            throws SQLException    
        {

            // The statement is fetched before the result set is closed, since JDBC doesn't allow
            // getStatement on a closed result set. Closing it frees the statement that
            // searchIterator left open.
            Statement st = rs.getStatement();
            rs.close();
            st.close();

        }

    }

}
