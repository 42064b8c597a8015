/*
 * Maps one row of table CENOPE_INGE_ENVIO_INFORME to an object with six columns, each kept as a
 * value plus a null flag and a modified flag. Setters mark a column modified. insert and update
 * build SQL from the modified columns only, while insertAll writes all six. OPTIMIST_LOCK gives
 * optimistic concurrency: inserts write 1, update advances it in a cycle below 100, and update and
 * delete must match the value last loaded or written. Static helpers run SELECT, COUNT, SUM, MAX
 * and MIN with WHERE and ORDER BY text supplied by the caller. Set the key, for example with
 * newId, before insert, and load the row through read or a search before update or delete, so that
 * the key and lock match the stored row.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeIngeEnvioInforme
{
    /**
     * Primary key. update and delete bind this field in their WHERE clause whatever its null flag
     * says, so an unset key binds 0.
     */
    private	long	idIngeEnvioInforme;
    /**
     * Null flags start true, so a new object stands for a row of SQL NULLs until a setter or
     * loadResultSet runs.
     */
    private	boolean	idIngeEnvioInformeNull	=true;
    /**
     * Modified flags choose which columns insert and update write. loadResultSet and every
     * successful write clear them, and delete sets them all.
     */
    private	boolean	idIngeEnvioInformeModified	=false;
    private	long	idIngeIncidencia;
    private	boolean	idIngeIncidenciaNull	=true;
    private	boolean	idIngeIncidenciaModified	=false;
    /**
     * Kept exactly as set or loaded. Only the getter maps null and the literal text "null" to an
     * empty string.
     */
    private	String	codUsarioAct;
    private	boolean	codUsarioActNull	=true;
    private	boolean	codUsarioActModified	=false;
    private	Date	fecHorAct;
    private	boolean	fecHorActNull	=true;
    private	boolean	fecHorActModified	=false;
    /**
     * Row version. insert and insertAll write 1, update advances it, and update and delete compare
     * it in WHERE to detect a concurrent change.
     */
    private	long	optimistLock;
    private	boolean	optimistLockNull	=true;
    private	boolean	optimistLockModified	=false;
    private	long	idEmailRemitente;
    private	boolean	idEmailRemitenteNull	=true;
    private	boolean	idEmailRemitenteModified	=false;

    public	long	getIdIngeEnvioInforme()
    {
        return	idIngeEnvioInforme;
    }
    /**
     * Marks the column modified and non-null, so the next insert or update writes this value.
     */
    public	void	setIdIngeEnvioInforme(long _idIngeEnvioInforme)
    {
        idIngeEnvioInforme	=_idIngeEnvioInforme;
        idIngeEnvioInformeModified	=true;
        idIngeEnvioInformeNull	=false;
    }
    /**
     * The field becomes 0, but the null flag makes insert and update bind SQL NULL and not 0.
     */
    public	void	setNullIdIngeEnvioInforme()
    {
        idIngeEnvioInforme	=0;
        idIngeEnvioInformeModified	=true;
        idIngeEnvioInformeNull	=true;
    }
    /**
     * Sums the column over the rows matched by the caller's WHERE text. When no row matches, SUM
     * yields SQL NULL, which getDouble reads as 0.0.
     */
    public	static	double	sumIdIngeEnvioInforme(Connection _connection, String _where)
        throws	SQLException
    {
        return	sumByCriteria(_connection, _where, "ID_INGE_ENVIO_INFORME");
    }
    public	boolean	isNullIdIngeEnvioInforme()
    {
        return	idIngeEnvioInformeNull;
    }
    public	long	getIdIngeIncidencia()
    {
        return	idIngeIncidencia;
    }
    public	void	setIdIngeIncidencia(long _idIngeIncidencia)
    {
        idIngeIncidencia	=_idIngeIncidencia;
        idIngeIncidenciaModified	=true;
        idIngeIncidenciaNull	=false;
    }
    public	void	setNullIdIngeIncidencia()
    {
        idIngeIncidencia	=0;
        idIngeIncidenciaModified	=true;
        idIngeIncidenciaNull	=true;
    }
    public	static	double	sumIdIngeIncidencia(Connection _connection, String _where)
        throws	SQLException
    {
        return	sumByCriteria(_connection, _where, "ID_INGE_INCIDENCIA");
    }
    public	boolean	isNullIdIngeIncidencia()
    {
        return	idIngeIncidenciaNull;
    }
    /**
     * Returns an empty string both for a Java null and for the stored text "null", so callers must
     * use isNullCodUsarioAct to see the real null state.
     */
    public	String	getCodUsarioAct()
    {
        if(	codUsarioAct	==null){
            return	"";
        }
        if(	codUsarioAct.equals("null")){
            return	"";
        }
        return	codUsarioAct;
    }
    public	void	setCodUsarioAct(String _codUsarioAct)
    {
        // The null flag comes from the argument, so passing null has the same effect as
        // setNullCodUsarioAct.
        codUsarioAct	=_codUsarioAct;
        codUsarioActModified	=true;
        codUsarioActNull	=(codUsarioAct	==null);
    }
    public	void	setNullCodUsarioAct()
    {
        codUsarioAct	=null;
        codUsarioActModified	=true;
        codUsarioActNull	=true;
    }
    public	boolean	isNullCodUsarioAct()
    {
        return	codUsarioActNull;
    }
    public	Date	getFecHorAct()
    {
        return	fecHorAct;
    }
    public	void	setFecHorAct(Date _fecHorAct)
    {
            // Stores the caller's Date reference and does not copy it, so later changes to that
            // object show up in what is written.
            fecHorAct = _fecHorAct;
            fecHorActModified = true;
            fecHorActNull = (fecHorAct == null);
    }

    /**
     * Same effect as setFecHorAct: it stores the reference, marks the column modified and sets the
     * null flag from the argument.
     */
    public void setFecHorActExtended(Date _fecHorAct)
    {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }


    public	void	setNullFecHorAct()
    {
        fecHorAct	=null;
        fecHorActModified	=true;
        fecHorActNull	=true;
    }
    public	boolean	isNullFecHorAct()
    {
        return	fecHorActNull;
    }
    public	long	getOptimistLock()
    {
        return	optimistLock;
    }
    /**
     * Changing this by hand changes which stored row version update and delete will match.
     */
    public	void	setOptimistLock(long _optimistLock)
    {
        optimistLock	=_optimistLock;
        optimistLockModified	=true;
        optimistLockNull	=false;
    }
    public	void	setNullOptimistLock()
    {
        optimistLock	=0;
        optimistLockModified	=true;
        optimistLockNull	=true;
    }
    public	static	double	sumOptimistLock(Connection _connection, String _where)
        throws	SQLException
    {
        return	sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }
    public	boolean	isNullOptimistLock()
    {
        return	optimistLockNull;
    }
    public	long	getIdEmailRemitente()
    {
        return	idEmailRemitente;
    }
    public	void	setIdEmailRemitente(long _idEmailRemitente)
    {
        idEmailRemitente	=_idEmailRemitente;
        idEmailRemitenteModified	=true;
        idEmailRemitenteNull	=false;
    }
    public	void	setNullIdEmailRemitente()
    {
        idEmailRemitente	=0;
        idEmailRemitenteModified	=true;
        idEmailRemitenteNull	=true;
    }
    public	static	double	sumIdEmailRemitente(Connection _connection, String _where)
        throws	SQLException
    {
        return	sumByCriteria(_connection, _where, "ID_EMAIL_REMITENTE");
    }
    public	boolean	isNullIdEmailRemitente()
    {
        return	idEmailRemitenteNull;
    }
    /**
     * Copies through the setters and setNull methods, so every column of the new object ends up
     * marked modified whatever the source flags were. A following insert on the copy therefore
     * writes all columns. The text column passes through its getter, so a stored "null" becomes an
     * empty string. The copy shares the same Date instance as the source.
     */
    public	CenopeIngeEnvioInforme	copy()
    {
        CenopeIngeEnvioInforme	newObj	=new	CenopeIngeEnvioInforme();

        if	(idIngeEnvioInformeNull){
            newObj.setNullIdIngeEnvioInforme();
        }else	{
            newObj.setIdIngeEnvioInforme(getIdIngeEnvioInforme());
        }
        if	(idIngeIncidenciaNull){
            newObj.setNullIdIngeIncidencia();
        }else	{
            newObj.setIdIngeIncidencia(getIdIngeIncidencia());
        }
        if	(codUsarioActNull){
            newObj.setNullCodUsarioAct();
        }else	{
            newObj.setCodUsarioAct(getCodUsarioAct());
        }
        if	(fecHorActNull){
            newObj.setNullFecHorAct();
        }else	{
            newObj.setFecHorAct(getFecHorAct());
        }
        if	(optimistLockNull){
            newObj.setNullOptimistLock();
        }else	{
            newObj.setOptimistLock(getOptimistLock());
        }
        if	(idEmailRemitenteNull){
            newObj.setNullIdEmailRemitente();
        }else	{
            newObj.setIdEmailRemitente(getIdEmailRemitente());
        }
        return	newObj;
    }
    /**
     * Called after a successful write or load, so that the object counts as matching the stored
     * row.
     */
    protected	void	resetModifiedFlags()
    {
        idIngeEnvioInformeModified =false;
        idIngeIncidenciaModified =false;
        codUsarioActModified =false;
        fecHorActModified =false;
        optimistLockModified =false;
        idEmailRemitenteModified =false;

    }
    /**
     * Called after delete, so a later insert writes every column again, binding SQL NULL where the
     * null flags are still set.
     */
    protected	void	setModifiedFlags()
    {
        idIngeEnvioInformeModified =true;
        idIngeIncidenciaModified =true;
        codUsarioActModified =true;
        fecHorActModified =true;
        optimistLockModified =true;
        idEmailRemitenteModified =true;

    }
    /**
     * Example: with only the key and ID_INGE_INCIDENCIA set, FEC_HOR_ACT is stamped, and the
     * statement lists ID_INGE_ENVIO_INFORME, ID_INGE_INCIDENCIA, FEC_HOR_ACT and OPTIMIST_LOCK
     * with four placeholders.
     */
    public	boolean	insert(Connection _connection)
        throws	SQLException
    {
        StringBuffer	strColumns	=new	StringBuffer(113);
        StringBuffer	strValues	=new	StringBuffer(18);
        // Separator written before each column: a space before the first and a comma after that,
        // which avoids a leading comma.
        char cFirstTime			=' ';
        PreparedStatement	ps	=null;
        int iIndex	=1;

        // Stamps the current time when the caller left the date untouched. The setter marks it
        // modified, so FEC_HOR_ACT is always in the column list.
        if	(
            !fecHorActModified)
        {
            setFecHorAct(new Date(System.currentTimeMillis()));
        }
        // Each block appends the quoted column name and a placeholder in the same order in which
        // the values are bound below.
        if	(idIngeEnvioInformeModified	){
            strColumns.append(cFirstTime);strColumns.append('\"');strColumns.append("ID_INGE_ENVIO_INFORME");strColumns.append('\"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime	=',';
        }
        if	(idIngeIncidenciaModified	){
            strColumns.append(cFirstTime);strColumns.append('\"');strColumns.append("ID_INGE_INCIDENCIA");strColumns.append('\"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime	=',';
        }
        if	(codUsarioActModified	){
            strColumns.append(cFirstTime);strColumns.append('\"');strColumns.append("COD_USARIO_ACT");strColumns.append('\"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime	=',';
        }
        if	(fecHorActModified	){
            strColumns.append(cFirstTime);strColumns.append('\"');strColumns.append("FEC_HOR_ACT");strColumns.append('\"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime	=',';
        }
        if	(idEmailRemitenteModified	){
            strColumns.append(cFirstTime);strColumns.append('\"');strColumns.append("ID_EMAIL_REMITENTE");strColumns.append('\"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime	=',';
        }
        // OPTIMIST_LOCK is appended whatever optimistLockModified says, and its value is always 1.
        strColumns.append(cFirstTime);strColumns.append('\"');strColumns.append("OPTIMIST_LOCK");strColumns.append('\"');
        strValues.append(cFirstTime);strValues.append('?');
        cFirstTime	=',';
        // The 49 only sets the initial buffer capacity and does not limit the statement length.
        StringBuffer	strSentence	=new	StringBuffer	(49	+strColumns.length()	+strValues.length());
        strSentence.append("INSERT INTO CENOPE_INGE_ENVIO_INFORME");strSentence.append("(");strSentence.append(strColumns);strSentence.append(")");
        strSentence.append(" VALUES (");strSentence.append(strValues);strSentence.append(")");
        try	{
            ps	=_connection.prepareStatement(strSentence.toString());
            // Placeholders are positional, so these checks must repeat the column-append checks
            // above in the same order, or values shift into the wrong columns.
            if	(idIngeEnvioInformeModified	){
                if	(idIngeEnvioInformeNull)
                    ps.setNull	(iIndex	++,	Types.NUMERIC);
                else
                    ps.setLong	(iIndex	++,	idIngeEnvioInforme	);
            }
            if	(idIngeIncidenciaModified	){
                if	(idIngeIncidenciaNull)
                    ps.setNull	(iIndex	++,	Types.NUMERIC);
                else
                    ps.setLong	(iIndex	++,	idIngeIncidencia	);
            }
            if	(codUsarioActModified	){
                if	(codUsarioActNull)
                    ps.setNull	(iIndex	++,	Types.VARCHAR);
                else
                    ps.setString	(iIndex	++,	codUsarioAct	);
            }
            if	(fecHorActModified	){
                if	(fecHorActNull)
                    ps.setNull	(iIndex	++,	Types.DATE);
                else
                    ps.setTimestamp	(iIndex	++,	new	Timestamp(fecHorAct	.getTime())	);
            }
            if	(idEmailRemitenteModified	){
                if	(idEmailRemitenteNull)
                    ps.setNull	(iIndex	++,	Types.NUMERIC);
                else
                    ps.setLong	(iIndex	++,	idEmailRemitente	);
            }
            /* We insert the OPTIMIST_LOCK value */
            ps.setLong(iIndex++, 1);
            // The object takes lock value 1 to match the row being written, so a later update or
            // delete on this object compares against 1.
            setOptimistLock(1);
            ps.executeUpdate();
        }	finally	{
            if	(ps	!=null)
                ps.close();
        }
        // Flags are cleared only after executeUpdate returns. If it throws, the flags stay set and
        // a retry writes the same columns.
        resetModifiedFlags();
        return	true;

    }
    /**
     * Binds all six columns in fixed order whatever the modified flags say, using SQL NULL where a
     * null flag is set. Unlike insert, it does not stamp FEC_HOR_ACT, so an unset date goes in as
     * NULL.
     */
    public	boolean	insertAll(Connection _connection)
        throws	SQLException
    {
        PreparedStatement	ps	=null;
        int iIndex	=1;


        try	{
            ps	=_connection.prepareStatement("INSERT INTO CENOPE_INGE_ENVIO_INFORME(ID_INGE_ENVIO_INFORME,ID_INGE_INCIDENCIA,COD_USARIO_ACT,FEC_HOR_ACT,ID_EMAIL_REMITENTE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)");
            if	(idIngeEnvioInformeNull)
                ps.setNull	(iIndex	++,	Types.NUMERIC);
            else
                ps.setLong	(iIndex	++,	idIngeEnvioInforme	);
            if	(idIngeIncidenciaNull)
                ps.setNull	(iIndex	++,	Types.NUMERIC);
            else
                ps.setLong	(iIndex	++,	idIngeIncidencia	);
            if	(codUsarioActNull)
                ps.setNull	(iIndex	++,	Types.VARCHAR);
            else
                ps.setString	(iIndex	++,	codUsarioAct	);
            if	(fecHorActNull)
                ps.setNull	(iIndex	++,	Types.DATE);
            else
                ps.setTimestamp	(iIndex	++,	new	Timestamp(fecHorAct	.getTime())	);
            if	(idEmailRemitenteNull)
                ps.setNull	(iIndex	++,	Types.NUMERIC);
            else
                ps.setLong	(iIndex	++,	idEmailRemitente	);
            /* We insert the OPTIMIST_LOCK value */
            ps.setLong(iIndex++, 1);
            setOptimistLock(1);
            ps.executeUpdate();

        }	finally	{
            if	(ps	!=null)
                ps.close();
        }
        resetModifiedFlags();
        return	true;

    }
    public	boolean	update(Connection _connection)
        throws	SQLException	,	GcgcCorruptedRegisterException
    {
        StringBuffer	strSet	=new	StringBuffer(125);
        char cFirstTime		=' ';
        PreparedStatement	psUpdate	=null;
        int iIndex	=1;
        boolean	hasColumnToUpdate	=false;
        long lNextOptimistLock = 1;


        // This stamp marks FEC_HOR_ACT modified, so the FEC_HOR_ACT block below always sets
        // hasColumnToUpdate and the statement runs on every call.
        if	(
            !fecHorActModified)
        {
            setFecHorAct(new Date(System.currentTimeMillis()));
        }
        // When the key is in the SET list, the WHERE clause binds the same current field. The row
        // matched is therefore the one whose key equals the new value.
        if	(idIngeEnvioInformeModified	){
            strSet.append(cFirstTime);strSet.append("ID_INGE_ENVIO_INFORME");strSet.append("=?");
            cFirstTime	=',';
            hasColumnToUpdate	=true;
        }
        if	(idIngeIncidenciaModified	){
            strSet.append(cFirstTime);strSet.append("ID_INGE_INCIDENCIA");strSet.append("=?");
            cFirstTime	=',';
            hasColumnToUpdate	=true;
        }
        if	(codUsarioActModified	){
            strSet.append(cFirstTime);strSet.append("COD_USARIO_ACT");strSet.append("=?");
            cFirstTime	=',';
            hasColumnToUpdate	=true;
        }
        if	(fecHorActModified	){
            strSet.append(cFirstTime);strSet.append("FEC_HOR_ACT");strSet.append("=?");
            cFirstTime	=',';
            hasColumnToUpdate	=true;
        }
        if	(idEmailRemitenteModified	){
            strSet.append(cFirstTime);strSet.append("ID_EMAIL_REMITENTE");strSet.append("=?");
            cFirstTime	=',';
            hasColumnToUpdate	=true;
        }
        // OPTIMIST_LOCK is always set, so every successful update advances the stored version.
        strSet.append(cFirstTime);strSet.append("OPTIMIST_LOCK");strSet.append("=?");
        if	(hasColumnToUpdate){
            StringBuffer	strSentence	=new	StringBuffer	(87	+strSet.length	());
            // Example: with only FEC_HOR_ACT modified, the statement reads UPDATE ... SET
            // FEC_HOR_ACT=?,OPTIMIST_LOCK=? WHERE ID_INGE_ENVIO_INFORME=? AND OPTIMIST_LOCK=?,
            // with four bindings.
            strSentence.append("UPDATE CENOPE_INGE_ENVIO_INFORME SET ");strSentence.append(strSet);strSentence.append(" WHERE ID_INGE_ENVIO_INFORME=?"+" AND OPTIMIST_LOCK=?");
            try	{
                psUpdate	=_connection.prepareStatement(strSentence.toString());
                if	(idIngeEnvioInformeModified	){
                    if	(idIngeEnvioInformeNull)
                        psUpdate.setNull	(iIndex	++,	Types.NUMERIC);
                    else
                        psUpdate.setLong	(iIndex	++,	idIngeEnvioInforme	);
                }
                if	(idIngeIncidenciaModified	){
                    if	(idIngeIncidenciaNull)
                        psUpdate.setNull	(iIndex	++,	Types.NUMERIC);
                    else
                        psUpdate.setLong	(iIndex	++,	idIngeIncidencia	);
                }
                if	(codUsarioActModified	){
                    if	(codUsarioActNull)
                        psUpdate.setNull	(iIndex	++,	Types.VARCHAR);
                    else
                        psUpdate.setString	(iIndex	++,	codUsarioAct	);
                }
                if	(fecHorActModified	){
                    if	(fecHorActNull)
                        psUpdate.setNull	(iIndex	++,	Types.DATE);
                    else
                        psUpdate.setTimestamp	(iIndex	++,	new	Timestamp(fecHorAct	.getTime())	);
                }
                if	(idEmailRemitenteModified	){
                    if	(idEmailRemitenteNull)
                        psUpdate.setNull	(iIndex	++,	Types.NUMERIC);
                    else
                        psUpdate.setLong	(iIndex	++,	idEmailRemitente	);
                }
                /* Set the new OPTIMIST_LOCK value */
                if ( optimistLock < 99 ) {
                    lNextOptimistLock = optimistLock + 1;
                }
                else {
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex++, lNextOptimistLock);

                /* Set the key to update */
                psUpdate.setLong(iIndex++, idIngeEnvioInforme);
                /* Set the key to update, the old OPTIMIST_LOCK */
                psUpdate.setLong(iIndex++, optimistLock);

                // Zero rows means either that the key is absent or that the lock no longer
                // matches. The exception leaves the object's lock and flags unchanged, and the
                // finally block still closes the statement.
                if ( psUpdate.executeUpdate() == 0) {
                    /* No rows updated */
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_ENVIO_INFORME");
                }

            }	finally	{
                if	(psUpdate	!=null)
                    psUpdate.close();
            }
            /* Update the object with the new OPTIMIST_LOCK */
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }

        return	true;

    }
    /**
     * Deletes only when both the key and the loaded lock match. A missing or changed row raises
     * the exception instead of failing silently.
     */
    public	boolean	delete(Connection _connection)
        throws	SQLException	,	GcgcCorruptedRegisterException
    {
        PreparedStatement	ps	=null;
        int iIndex	=1;


        try	{
            ps	=_connection.prepareStatement("DELETE FROM CENOPE_INGE_ENVIO_INFORME WHERE ID_INGE_ENVIO_INFORME=?"	+" AND OPTIMIST_LOCK=?");
            ps.setLong(iIndex++, idIngeEnvioInforme);
            ps.setLong(iIndex++, optimistLock);
            if ( ps.executeUpdate() == 0) {
                /* No rows updated */
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_ENVIO_INFORME");
            }

        }	finally	{
            if	(ps	!=null)
                ps.close();
        }
        // The null flags are left as they are, so the object still describes the deleted values
        // and could be inserted again as a whole.
        setModifiedFlags();
        return	true;

    }
    /**
     * Returns null when no row has this key. Closing the statement also closes its ResultSet.
     */
    public	static	CenopeIngeEnvioInforme	read(Connection _connection, long _idIngeEnvioInforme)
        throws	SQLException
    {
        CenopeIngeEnvioInforme	refCenopeIngeEnvioInforme	=new	CenopeIngeEnvioInforme	();
        PreparedStatement	ps	=null;
        int iIndex	=1;


            ps	=_connection.prepareStatement("SELECT * FROM CENOPE_INGE_ENVIO_INFORME WHERE ID_INGE_ENVIO_INFORME=?"	);
            ps.setLong(iIndex++, _idIngeEnvioInforme);
            ResultSet	rs	=ps.executeQuery();
            if	(rs	.next()){
                // The ResultSet cursor is on the single matching row here, and loadResultSet reads
                // it by column name.
                refCenopeIngeEnvioInforme	.loadResultSet(rs);
            }else	{
                refCenopeIngeEnvioInforme	=null;
            }
            ps.close();
        return	refCenopeIngeEnvioInforme	;

    }
    /**
     * Reads by column name, so the SELECT must contain these six columns. After each get, wasNull
     * records whether the column was SQL NULL, since getLong returns 0 for NULL.
     */
    public	void	loadResultSet(ResultSet _rs)
        throws	SQLException
    {
        idIngeEnvioInforme=_rs.getLong("ID_INGE_ENVIO_INFORME");
        idIngeEnvioInformeNull=_rs.wasNull();
        idIngeIncidencia=_rs.getLong("ID_INGE_INCIDENCIA");
        idIngeIncidenciaNull=_rs.wasNull();
        codUsarioAct=_rs.getString("COD_USARIO_ACT");
        codUsarioActNull=_rs.wasNull();
        // The Date is rebuilt from milliseconds so the field does not hold the driver's object. In
        // both branches the last call is getDate on FEC_HOR_ACT, so wasNull below reflects that
        // column.
        if(_rs.getDate("FEC_HOR_ACT")!=null)
            fecHorAct=	new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        else fecHorAct=null;
        fecHorActNull=_rs.wasNull();
        optimistLock=_rs.getLong("OPTIMIST_LOCK");
        optimistLockNull=_rs.wasNull();
        idEmailRemitente=_rs.getLong("ID_EMAIL_REMITENTE");
        idEmailRemitenteNull=_rs.wasNull();
        // Loaded values count as unchanged, so a following update writes only what the caller then
        // sets.
        resetModifiedFlags();
    }
    /**
     * The WHERE and ORDER BY arguments are inserted verbatim as SQL text, and null or blank
     * arguments drop that clause. Returns a Vector with one loaded object per row, which is empty
     * when nothing matches.
     */
    public	static	Vector	search(Connection _connection, String _where, String _sort)
        throws	SQLException
    {
        String	query	="SELECT * FROM CENOPE_INGE_ENVIO_INFORME ";
        if	(_where	!=null	&&	_where.trim().length()>0)
        {
            query	+="WHERE " + _where +" ";
        }
        if	(_sort	!=null	&&	_sort.trim().length()>0)
        {
            query	+=" ORDER BY " + _sort +" ";
        }
        Statement	myStatement	=_connection.createStatement();
        ResultSet	ls_rs	=myStatement.executeQuery(query);
        Vector	myCenopeIngeEnvioInformees	=new	Vector();
        while	(ls_rs	.next()	){
            CenopeIngeEnvioInforme	myCenopeIngeEnvioInforme	=new	CenopeIngeEnvioInforme();
            myCenopeIngeEnvioInforme	.loadResultSet(ls_rs);
            myCenopeIngeEnvioInformees	.addElement	(myCenopeIngeEnvioInforme);
        }
        ls_rs.close();
        myStatement.close();
        return	myCenopeIngeEnvioInformees	;

    }
    /**
     * Unlike search, this leaves the Statement and ResultSet open for the iterator. The caller
     * must call close on the iterator to release both.
     */
    public	static	ISQLIterator	searchIterator(Connection _connection, String _where, String _sort)
        throws	SQLException
    {
        String	query	="SELECT * FROM CENOPE_INGE_ENVIO_INFORME ";
        if	(_where	!=null	&&	_where.trim().length()>0)
        {
            query	+="WHERE " + _where +" ";
        }
        if	(_sort	!=null	&&	_sort.trim().length()>0)
        {
            query	+=" ORDER BY " + _sort +" ";
        }
        Statement	myStatement	=_connection.createStatement();
        ResultSet	ls_rs	=myStatement.executeQuery(query);
        ISQLIterator	itCenopeIngeEnvioInformees	=new	SQLIterator(ls_rs);
        return	itCenopeIngeEnvioInformees	;

    }
    /**
     * COUNT always returns exactly one row, so next is called without a check. A WHERE that
     * matches nothing gives 0.
     */
    public	static	long		countByCriteria(Connection _connection, String _where)
        throws	SQLException
    {
        String	query	="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INGE_ENVIO_INFORME ";
        if	(_where	!=null	&&	_where.trim().length()>0)
        {
            query	+="WHERE " + _where +" ";
        }
        Statement	myStatement	=_connection.createStatement();
        ResultSet	ls_rs	=myStatement.executeQuery(query);
        ls_rs.next	();
        long	ll_recordCount	=ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return	ll_recordCount	;

    }
    /**
     * The column name is concatenated into the SQL. Example: sumOptimistLock over rows with locks
     * 1, 3 and 5 returns 9.0.
     */
    private	static	double		sumByCriteria(Connection _connection, String _where, String _columnName)
        throws	SQLException
    {
        String	query	="SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INGE_ENVIO_INFORME ";
        if	(_where	!=null	&&	_where.trim().length()>0)
        {
            query	+="WHERE " + _where +" ";
        }
        Statement	myStatement	=_connection.createStatement();
        ResultSet	ls_rs	=myStatement.executeQuery(query);
        ls_rs.next	();
        double	ld_sumatory	=ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return	ld_sumatory	;

    }
    /**
     * Returns null when the query yields no row. BigDecimal results become Double and Timestamp
     * results become java.sql.Date, and other types come back as the driver returns them.
     */
    private	static	Object	functionByCriteria(Connection _connection, String _where, String _columnName,
        String _function)
        throws	SQLException
    {
        String	query	="SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INGE_ENVIO_INFORME ";
        if	(_where	!=null	&&	_where.trim().length()>0)
        {
            query	+="WHERE " + _where +" ";
        }
        Statement	myStatement	=_connection.createStatement();
        ResultSet	ls_rs	=myStatement.executeQuery(query);
        Object	obj_result	=null;
        // An aggregate without GROUP BY returns a single row, with SQL NULL when nothing matches,
        // so obj_result is then null.
        if	(ls_rs.next	()){
            obj_result	=ls_rs.getObject("CALCULATION");
            if(	obj_result	instanceof  BigDecimal	)
            {
                obj_result	=new	Double	(((BigDecimal)obj_result).doubleValue());
            }
            else	{
                if	(obj_result	instanceof  Timestamp)
                {
                    obj_result	=new	Date(((Timestamp)obj_result).getTime());
                }
            }
        }
        ls_rs.close();
        myStatement.close();
        return	obj_result	;

    }
    /**
     * Example: maxByCriteria(conn, null, "OPTIMIST_LOCK") returns a Double when the driver reports
     * the column as BigDecimal.
     */
    public	static	Object	maxByCriteria(Connection _connection, String _where, String _columnName)
        throws	SQLException
    {
        return	functionByCriteria(_connection, _where, _columnName, "MAX");

    }
    public	static	Object	minByCriteria(Connection _connection, String _where, String _columnName)
        throws	SQLException
    {
        return	functionByCriteria(_connection, _where, _columnName, "MIN");

    }
    /**
     * Takes the next value of sequence CENOPE_SEQ_INGE_ENVIO_INFORME from the default generator,
     * passing this class name, and sets it as the key. Because the key is then marked modified,
     * insert includes it.
     */
    public	void	newId(Connection	_connection)
        throws	SQLException
    {
        setIdIngeEnvioInforme(SequenceGeneratorManager.getInstance().
            getDefaultGenerator().
            getSequence ("CENOPE_SEQ_INGE_ENVIO_INFORME",this.getClass().getName(), _connection));

    }
    /**
     * Borrows a pooled connection for the sequence call and returns it in finally, even when the
     * call fails.
     */
    public	void	newId()
        throws	SQLException
    {
        Pool refPool	=Pool.getInstance();
        Connection	conn	=null;
        try	{
            conn	=refPool.getConnection();
            newId(conn);
        }	finally	{
            if	(conn	!=null)
                refPool.freeConnection(conn);
        }

    }

    /**
     * Reads one row ahead: ne records whether a row is waiting at the cursor, so hasNext does not
     * move the cursor.
     */
    protected static class SQLIterator implements ISQLIterator
    {
        ResultSet	rs;
        boolean		ne;

        public SQLIterator(ResultSet _rs)
            throws	SQLException
        {
            rs	=_rs;
            // Moves to the first row at construction time, so an empty result makes hasNext false
            // immediately.
            ne	=rs.next();
        }

        @Override
        public boolean	hasNext()
            throws	SQLException
        {
            return	ne;
        }

        public Object	next()
            throws	SQLException
        {
            // Loads the current row before advancing, and throws NoSuchElementException once all
            // rows are consumed.
            if	(hasNext())
            {
                CenopeIngeEnvioInforme	myCenopeIngeEnvioInforme	=new	CenopeIngeEnvioInforme();
                myCenopeIngeEnvioInforme	.loadResultSet(rs);
                ne	=rs.next();
                return	myCenopeIngeEnvioInforme	;
            }
            else
            {
                throw	new	NoSuchElementException();
            }
        }
        @Override
        public void	close()
            throws SQLException
        {
            // The Statement is fetched before the ResultSet is closed, because JDBC methods on a
            // closed ResultSet throw SQLException.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
    /**
     * The same insert text that insertAll prepares inline, with six placeholders in fixed column
     * order.
     */
    private	static	final	String	SQL_INSERT_ALL	="INSERT INTO "	+
    "CENOPE_INGE_ENVIO_INFORME"+
    "(ID_INGE_ENVIO_INFORME,ID_INGE_INCIDENCIA,COD_USARIO_ACT,FEC_HOR_ACT,ID_EMAIL_REMITENTE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";
    /**
     * Delete text that matches both the key and the version, as in delete.
     */
    private	static	final	String	SQL_DELETE	= "DELETE FROM " +
    "CENOPE_INGE_ENVIO_INFORME WHERE ID_INGE_ENVIO_INFORME=?"+
    " AND OPTIMIST_LOCK=?";
    /**
     * Select-by-key text, as in read.
     */
    private	static	final	String	SQL_READ	=
    "SELECT * FROM " +
    "CENOPE_INGE_ENVIO_INFORME WHERE ID_INGE_ENVIO_INFORME=?";
}
