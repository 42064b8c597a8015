package com.cydenex.ocen.operacion.persistence;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * One row of the PTCC media-conditions data. Setters record both the value and whether it is null
 * or was changed, and the static sum methods total a single column over the rows picked by a where
 * text.
 */
public class CenopePtccCondMedios
{
    // ATTRIBUTES

    /** preventivo */
    private String nombrePreventivo;
    /**
     * Every column keeps three pieces of state: the value, a Null flag that starts true so an
     * untouched column counts as null, and a Modified flag that starts false. In this class
     * Modified only ever turns true; nothing here clears it.
     */
    private boolean nombrePreventivoNull = true;
    private boolean nombrePreventivoModified = false;
    
    /** preventivo */
    private Timestamp fecPreventivoTs;
    private boolean fecPreventivoTsNull = true;
    private boolean fecPreventivoTsModified = false;
    
    /** supervisor del preventivo */
    private String nombrePrevSuperv;
    private boolean nombrePrevSupervNull = true;
    private boolean nombrePrevSupervModified = false;
    
    /** supervisor del preventivo */
    private Timestamp fecPrevSupervTs;
    private boolean fecPrevSupervTsNull = true;
    private boolean fecPrevSupervTsModified = false;
    
    /** supervisor en tension */
    private String nombreTecSuperv;
    private boolean nombreTecSupervNull = true;
    private boolean nombreTecSupervModified = false;
    
    /** supervisor en tension */
    private Timestamp fecTecSupervTs;
    private boolean fecTecSupervTsNull = true;
    private boolean fecTecSupervTsModified = false;
    
    /** observaciones */
    private String observaciones;
    private boolean observacionesNull = true;
    private boolean observacionesModified = false;
    
    /** id del supervisor de trabajo */
    private long idSupervisor;
    /**
     * For primitive columns the Null flag is the only record of "no value", since the field itself
     * starts at 0 and a long cannot be null.
     */
    private boolean idSupervisorNull = true;
    private boolean idSupervisorModified = false;
    
    /** id del solicitante de la PEPT */
    private long idSolicitante;
    private boolean idSolicitanteNull = true;
    private boolean idSolicitanteModified = false;
    
    /** marca de borrado */
    private boolean flgDeleted;
    private boolean flgDeletedNull = true;
    private boolean flgDeletedModified = false;
    
    /** id del permiso de trabajo */
    private long idPermTrabajo;
    private boolean idPermTrabajoNull = true;
    private boolean idPermTrabajoModified = false;
    
    /** id del empleado ejecutor del trabajo */
    private long idEjecutor;
    private boolean idEjecutorNull = true;
    private boolean idEjecutorModified = false;
    
    /** codigo del servicio del Ejecutor */
    private String codServEjecutor;
    private boolean codServEjecutorNull = true;
    private boolean codServEjecutorModified = false;
    
    /** empresa */
    private String empresa;
    private boolean empresaNull = true;
    private boolean empresaModified = false;
    
    /** alcance del trabajo */
    private String alcanceTrabajo;
    private boolean alcanceTrabajoNull = true;
    private boolean alcanceTrabajoModified = false;
    
    /** nombre del Ejecutor */
    private String nomEjecutor;
    private boolean nomEjecutorNull = true;
    private boolean nomEjecutorModified = false;
    
    /** si es un ejecutor externo */
    private boolean flgExterno;
    private boolean flgExternoNull = true;
    private boolean flgExternoModified = false;
    
    /** Instrucciones generales para la realizacion de los trabajos (consignar med.preven. e induc.) */
    private String textoInstrucciones;
    private boolean textoInstruccionesNull = true;
    private boolean textoInstruccionesModified = false;
    
    /** si es trabajo de peligrosidad */
    private boolean flgPeligrosidad;
    private boolean flgPeligrosidadNull = true;
    private boolean flgPeligrosidadModified = false;
    
    /** observaciones sobre los riesgos de peligrosidad */
    private String textoPeligrosidad;
    private boolean textoPeligrosidadNull = true;
    private boolean textoPeligrosidadModified = false;
    
    /** Observaciones sobre las condiciones de concurrencia */
    private String concurrencia;
    private boolean concurrenciaNull = true;
    private boolean concurrenciaModified = false;
    
    /** medidas para ausencia de tension */
    private boolean ausenciaTension;
    private boolean ausenciaTensionNull = true;
    private boolean ausenciaTensionModified = false;
    
    private boolean informeIds;
    private boolean informeIdsNull = true;
    private boolean informeIdsModified = false;
    
    /** ind mobile */
    private boolean indMobile;
    private boolean indMobileNull = true;
    private boolean indMobileModified = false;
    
    /** indFirmaPreventivo */
    private boolean indFirmaPreventivo;
    private boolean indFirmaPreventivoNull = true;
    private boolean indFirmaPreventivoModified = false;
    
    /** indFirmaPrevSuperv */
    private boolean indFirmaPrevSuperv;
    private boolean indFirmaPrevSupervNull = true;
    private boolean indFirmaPrevSupervModified = false;
    
    /** indFirmaTecSuperv */
    private boolean indFirmaTecSuperv;
    private boolean indFirmaTecSupervNull = true;
    private boolean indFirmaTecSupervModified = false;
    
    /** indFirmaPeligrSolic */
    private boolean indFirmaPeligrSolic;
    private boolean indFirmaPeligrSolicNull = true;
    private boolean indFirmaPeligrSolicModified = false;
    
    /** indFirmaRiesgJefeAutor */
    private boolean indFirmaRiesgJefeAutor;
    private boolean indFirmaRiesgJefeAutorNull = true;
    private boolean indFirmaRiesgJefeAutorModified = false;
    

    // GETTERS & SETTERS

    /**
     *
     * preventivo
     *
     */
	
    public void setNombrePreventivo( String _nombrePreventivo )
    {
        nombrePreventivo = _nombrePreventivo;
        nombrePreventivoModified = true;
        // The Null flag follows the argument, so passing null has the same effect as
        // setNullNombrePreventivo(). An empty string or the text "null" still counts as non-null
        // here.
        nombrePreventivoNull = (nombrePreventivo == null);
    }
    
    public void setNullNombrePreventivo()
    {
        this.nombrePreventivo = null;
        // Clearing a column still counts as a change, so Modified is set to true here just as in
        // the normal setter.
        nombrePreventivoModified = true;
        nombrePreventivoNull = true;
    }
    
    public boolean isNullNombrePreventivo()
    {
        return nombrePreventivoNull;
    }	
    
    /**
     *
     * preventivo
     *
     */
	
    public Timestamp getFecPreventivoTs()
    {
        // Returns the field as stored, so it is null when unset or cleared, unlike the String
        // getters, which substitute "".
        return fecPreventivoTs;
    }	
	
    public void setFecPreventivoTs( Timestamp _fecPreventivoTs )
    {
        fecPreventivoTs = _fecPreventivoTs;
        fecPreventivoTsModified = true;
        // A null timestamp leaves the column flagged null, the same as calling
        // setNullFecPreventivoTs().
        fecPreventivoTsNull = (fecPreventivoTs == null);
    }
    
    public void setNullFecPreventivoTs()
    {
        this.fecPreventivoTs = null;
        fecPreventivoTsModified = true;
        fecPreventivoTsNull = true;
    }
    
    public boolean isNullFecPreventivoTs()
    {
        return fecPreventivoTsNull;
    }	
    
    /**
     *
     * supervisor del preventivo
     *
     */
	
    public String getNombrePrevSuperv()
    {
    	// Never returns null: both a null field and the text "null" come back as "", so callers
    	// cannot use this getter to tell an absent value from an empty one; use
    	// isNullNombrePrevSuperv() for that.
    	if ( nombrePrevSuperv == null )
    		return "";
    	// The literal text "null" is treated like a missing value, so a column that came back as
    	// the word null reads as empty. The Null flag is not touched by this, so after
    	// setNombrePrevSuperv("null") the getter returns "" while isNullNombrePrevSuperv() still
    	// returns false.
    	if ( nombrePrevSuperv.equals("null") )
    		return "";
        return nombrePrevSuperv;
    }
	
    public void setNombrePrevSuperv( String _nombrePrevSuperv )
    {
        nombrePrevSuperv = _nombrePrevSuperv;
        nombrePrevSupervModified = true;
        nombrePrevSupervNull = (nombrePrevSuperv == null);
    }
    
    public void setNullNombrePrevSuperv()
    {
        this.nombrePrevSuperv = null;
        nombrePrevSupervModified = true;
        nombrePrevSupervNull = true;
    }
    
    public boolean isNullNombrePrevSuperv()
    {
        return nombrePrevSupervNull;
    }	
    
    /**
     *
     * supervisor del preventivo
     *
     */
	
    public Timestamp getFecPrevSupervTs()
    {
        // Can return null; check isNullFecPrevSupervTs() or the result before use.
        return fecPrevSupervTs;
    }	

	
    public void setFecPrevSupervTs( Timestamp _fecPrevSupervTs )
    {
        fecPrevSupervTs = _fecPrevSupervTs;
        fecPrevSupervTsModified = true;
        fecPrevSupervTsNull = (fecPrevSupervTs == null);
    }
    
    public void setNullFecPrevSupervTs()
    {
        this.fecPrevSupervTs = null;
        fecPrevSupervTsModified = true;
        fecPrevSupervTsNull = true;
    }
    
    public boolean isNullFecPrevSupervTs()
    {
        return fecPrevSupervTsNull;
    }	
    
    /**
     *
     * supervisor en tension
     *
     */
	
    public String getNombreTecSuperv()
    {
    	// Same rule as the other String getters: null and the text "null" both come back as "".
    	if ( nombreTecSuperv == null )
    		return "";
    	if ( nombreTecSuperv.equals("null") )
    		return "";
        return nombreTecSuperv;
    }
	
    public void setNombreTecSuperv( String _nombreTecSuperv )
    {
        nombreTecSuperv = _nombreTecSuperv;
        nombreTecSupervModified = true;
        nombreTecSupervNull = (nombreTecSuperv == null);
    }
    
    public void setNullNombreTecSuperv()
    {
        this.nombreTecSuperv = null;
        nombreTecSupervModified = true;
        nombreTecSupervNull = true;
    }
    
    public boolean isNullNombreTecSuperv()
    {
        return nombreTecSupervNull;
    }	
    
    /**
     *
     * supervisor en tension
     *
     */
	
    public Timestamp getFecTecSupervTs()
    {
        return fecTecSupervTs;
    }	

	
    public void setFecTecSupervTs( Timestamp _fecTecSupervTs )
    {
        fecTecSupervTs = _fecTecSupervTs;
        fecTecSupervTsModified = true;
        fecTecSupervTsNull = (fecTecSupervTs == null);
    }
    
    public void setNullFecTecSupervTs()
    {
        this.fecTecSupervTs = null;
        fecTecSupervTsModified = true;
        fecTecSupervTsNull = true;
    }
    
    public boolean isNullFecTecSupervTs()
    {
        return fecTecSupervTsNull;
    }	
    
    /**
     *
     * observaciones
     *
     */
	
    public String getObservaciones()
    {
    	// An observation stored as the word "null" is shown as empty, but isNullObservaciones()
    	// stays false for it.
    	if ( observaciones == null )
    		return "";
    	if ( observaciones.equals("null") )
    		return "";
        return observaciones;
    }
	
    public void setObservaciones( String _observaciones )
    {
        observaciones = _observaciones;
        observacionesModified = true;
        observacionesNull = (observaciones == null);
    }
    
    public void setNullObservaciones()
    {
        this.observaciones = null;
        observacionesModified = true;
        observacionesNull = true;
    }
    
    public boolean isNullObservaciones()
    {
        return observacionesNull;
    }	
    
    /**
     *
     * id del supervisor de trabajo
     *
     */
    public long getIdSupervisor()
    {
        // Returns 0 when the column is null; pair with isNullIdSupervisor().
        return idSupervisor;
    }

    public void setIdSupervisor( long _idSupervisor )
    {
        idSupervisor = _idSupervisor;
        idSupervisorModified = true;
        // The Null flag is cleared for every value, including 0, because a long cannot hold null.
        // setIdSupervisor(0) gives getIdSupervisor() == 0 with isNullIdSupervisor() false, while
        // setNullIdSupervisor() also gives 0 but with the flag true.
        idSupervisorNull = false;
    }
    
    public void setNullIdSupervisor()
    {
        // The value is reset to 0 so the getter keeps returning a number; only
        // isNullIdSupervisor() tells this 0 apart from a stored 0.
        this.idSupervisor = 0;
        idSupervisorModified = true;
        idSupervisorNull = true;
    }

	public static double sumIdSupervisor ( Connection _connection , String _where ) 
	    throws SQLException
	{
	    // The column name is passed as a literal, so renaming the column means changing this
	    // string too. The where text goes through unchanged, and the result is a double even
	    // though the field is a long.
	    return sumByCriteria ( _connection, _where , "ID_SUPERVISOR" );
	}
    
    public boolean isNullIdSupervisor()
    {
        return idSupervisorNull;
    }	
    
    /**
     *
     * id del solicitante de la PEPT
     *
     */
    public long getIdSolicitante()
    {
        // Returns 0 both when the column is null and when 0 was stored.
        return idSolicitante;
    }

    public void setIdSolicitante( long _idSolicitante )
    {
        idSolicitante = _idSolicitante;
        idSolicitanteModified = true;
        // Any id, including 0 or a negative one, marks the column as non-null.
        idSolicitanteNull = false;
    }
    
    public void setNullIdSolicitante()
    {
        this.idSolicitante = 0;
        idSolicitanteModified = true;
        idSolicitanteNull = true;
    }

	public static double sumIdSolicitante ( Connection _connection , String _where ) 
	    throws SQLException
	{
	    return sumByCriteria ( _connection, _where , "ID_SOLICITANTE" );
	}
    
    public boolean isNullIdSolicitante()
    {
        return idSolicitanteNull;
    }	
    
    /**
     *
     * marca de borrado
     *
     */
    public boolean getFlgDeleted()
    {
        return flgDeleted;
    }

    public void setFlgDeleted( boolean _flgDeleted )
    {
        flgDeleted = _flgDeleted;
        flgDeletedModified = true;
        flgDeletedNull = false;
    }
    
    public void setNullFlgDeleted()
    {
        // A null flag reads back as false through getFlgDeleted(), exactly like an explicit false;
        // check isNullFlgDeleted() before treating false as a stored value.
        this.flgDeleted = false;
        flgDeletedModified = true;
        flgDeletedNull = true;
    }

	public static double sumFlgDeleted ( Connection _connection , String _where ) 
	    throws SQLException
	{
	    // The flag is summed as a column; the result comes back as a double.
	    return sumByCriteria ( _connection, _where , "FLG_DELETED" );
	}
    
    public boolean isNullFlgDeleted()
    {
        return flgDeletedNull;
    }	
    
    /**
     *
     * id del permiso de trabajo
     *
     */
    public long getIdPermTrabajo()
    {
        // Returns 0 when no permit id has been set; isNullIdPermTrabajo() separates that from a
        // stored 0.
        return idPermTrabajo;
    }

    public void setIdPermTrabajo( long _idPermTrabajo )
    {
        idPermTrabajo = _idPermTrabajo;
        idPermTrabajoModified = true;
        idPermTrabajoNull = false;
    }
    
    public void setNullIdPermTrabajo()
    {
        this.idPermTrabajo = 0;
        idPermTrabajoModified = true;
        idPermTrabajoNull = true;
    }

	public static double sumIdPermTrabajo ( Connection _connection , String _where ) 
	    throws SQLException
	{
	    return sumByCriteria ( _connection, _where , "ID_PERM_TRABAJO" );
	}
    
    public boolean isNullIdPermTrabajo()
    {
        return idPermTrabajoNull;
    }	
    
    /**
     *
     * id del empleado ejecutor del trabajo
     *
     */
    public long getIdEjecutor()
    {
        return idEjecutor;
    }

    public void setIdEjecutor( long _idEjecutor )
    {
        idEjecutor = _idEjecutor;
        idEjecutorModified = true;
        idEjecutorNull = false;
    }
    
    public void setNullIdEjecutor()
    {
        // Resetting to 0 keeps getIdEjecutor() from ever failing; the Null flag carries the
        // absence.
        this.idEjecutor = 0;
        idEjecutorModified = true;
        idEjecutorNull = true;
    }

	public static double sumIdEjecutor ( Connection _connection , String _where ) 
	    throws SQLException
	{
	    return sumByCriteria ( _connection, _where , "ID_EJECUTOR" );
	}
    
    public boolean isNullIdEjecutor()
    {
        return idEjecutorNull;
    }	
    
    /**
     *
     * codigo del servicio del Ejecutor
     *
     */
	
    public String getCodServEjecutor()
    {
    	// An empty result can mean a null field, the text "null", or a real empty code;
    	// isNullCodServEjecutor() is true only in the first case.
    	if ( codServEjecutor == null )
    		return "";
    	if ( codServEjecutor.equals("null") )
    		return "";
        return codServEjecutor;
    }
	
    public void setCodServEjecutor( String _codServEjecutor )
    {
        codServEjecutor = _codServEjecutor;
        codServEjecutorModified = true;
        codServEjecutorNull = (codServEjecutor == null);
    }
    
    public void setNullCodServEjecutor()
    {
        this.codServEjecutor = null;
        codServEjecutorModified = true;
        codServEjecutorNull = true;
    }
    
    public boolean isNullCodServEjecutor()
    {
        return codServEjecutorNull;
    }	
    
    /**
     *
     * empresa
     *
     */
	
    public String getEmpresa()
    {
    	if ( empresa == null )
    		return "";
    	if ( empresa.equals("null") )
    		return "";
        return empresa;
    }
	
    public void setEmpresa( String _empresa )
    {
        empresa = _empresa;
        empresaModified = true;
        empresaNull = (empresa == null);
    }
    
    public void setNullEmpresa()
    {
        this.empresa = null;
        empresaModified = true;
        empresaNull = true;
    }
    
    public boolean isNullEmpresa()
    {
        return empresaNull;
    }	
    
    /**
     *
     * alcance del trabajo
     *
     */
	
    public String getAlcanceTrabajo()
    {
    	if ( alcanceTrabajo == null )
    		return "";
    	if ( alcanceTrabajo.equals("null") )
    		return "";
        return alcanceTrabajo;
    }
	
    public void setAlcanceTrabajo( String _alcanceTrabajo )
    {
        alcanceTrabajo = _alcanceTrabajo;
        alcanceTrabajoModified = true;
        alcanceTrabajoNull = (alcanceTrabajo == null);
    }
    
    public void setNullAlcanceTrabajo()
    {
        this.alcanceTrabajo = null;
        alcanceTrabajoModified = true;
        alcanceTrabajoNull = true;
    }
    
    public boolean isNullAlcanceTrabajo()
    {
        return alcanceTrabajoNull;
    }	
    
    /**
     *
     * nombre del Ejecutor
     *
     */
	
    public String getNomEjecutor()
    {
    	if ( nomEjecutor == null )
    		return "";
    	if ( nomEjecutor.equals("null") )
    		return "";
        return nomEjecutor;
    }
	
    public void setNomEjecutor( String _nomEjecutor )
    {
        nomEjecutor = _nomEjecutor;
        nomEjecutorModified = true;
        nomEjecutorNull = (nomEjecutor == null);
    }
    
    public void setNullNomEjecutor()
    {
        this.nomEjecutor = null;
        nomEjecutorModified = true;
        nomEjecutorNull = true;
    }
    
    public boolean isNullNomEjecutor()
    {
        return nomEjecutorNull;
    }	
    
    /**
     *
     * si es un ejecutor externo
     *
     */
    public boolean getFlgExterno()
    {
        // false is returned both for a stored false and for a null column.
        return flgExterno;
    }

    public void setFlgExterno( boolean _flgExterno )
    {
        flgExterno = _flgExterno;
        flgExternoModified = true;
        flgExternoNull = false;
    }
    
    public void setNullFlgExterno()
    {
        // Stored as false so the getter has a value to return; the Null flag keeps the difference.
        this.flgExterno = false;
        flgExternoModified = true;
        flgExternoNull = true;
    }

	public static double sumFlgExterno ( Connection _connection , String _where ) 
	    throws SQLException
	{
	    return sumByCriteria ( _connection, _where , "FLG_EXTERNO" );
	}
    
    public boolean isNullFlgExterno()
    {
        return flgExternoNull;
    }	
    
    /**
     *
     * Instrucciones generales para la realizacion de los trabajos (consignar med.preven. e induc.)
     *
     */
	
    public String getTextoInstrucciones()
    {
    	if ( textoInstrucciones == null )
    		return "";
    	if ( textoInstrucciones.equals("null") )
    		return "";
        return textoInstrucciones;
    }
	
    public void setTextoInstrucciones( String _textoInstrucciones )
    {
        textoInstrucciones = _textoInstrucciones;
        textoInstruccionesModified = true;
        // Only a real null marks the column null; "" and "null" are stored as given.
        textoInstruccionesNull = (textoInstrucciones == null);
    }
    
    public void setNullTextoInstrucciones()
    {
        this.textoInstrucciones = null;
        textoInstruccionesModified = true;
        textoInstruccionesNull = true;
    }
    
    public boolean isNullTextoInstrucciones()
    {
        return textoInstruccionesNull;
    }	
    
    /**
     *
     * si es trabajo de peligrosidad
     *
     */
    public boolean getFlgPeligrosidad()
    {
        return flgPeligrosidad;
    }

    public void setFlgPeligrosidad( boolean _flgPeligrosidad )
    {
        flgPeligrosidad = _flgPeligrosidad;
        flgPeligrosidadModified = true;
        flgPeligrosidadNull = false;
    }
    
    public void setNullFlgPeligrosidad()
    {
        this.flgPeligrosidad = false;
        flgPeligrosidadModified = true;
        flgPeligrosidadNull = true;
    }

	public static double sumFlgPeligrosidad ( Connection _connection , String _where ) 
	    throws SQLException
	{
	    return sumByCriteria ( _connection, _where , "FLG_PELIGROSIDAD" );
	}
    
    public boolean isNullFlgPeligrosidad()
    {
        return flgPeligrosidadNull;
    }	
    
    /**
     *
     * observaciones sobre los riesgos de peligrosidad
     *
     */
	
    public String getTextoPeligrosidad()
    {
    	if ( textoPeligrosidad == null )
    		return "";
    	if ( textoPeligrosidad.equals("null") )
    		return "";
        return textoPeligrosidad;
    }
	
    public void setTextoPeligrosidad( String _textoPeligrosidad )
    {
        textoPeligrosidad = _textoPeligrosidad;
        textoPeligrosidadModified = true;
        textoPeligrosidadNull = (textoPeligrosidad == null);
    }
    
    public void setNullTextoPeligrosidad()
    {
        this.textoPeligrosidad = null;
        textoPeligrosidadModified = true;
        textoPeligrosidadNull = true;
    }
    
    public boolean isNullTextoPeligrosidad()
    {
        return textoPeligrosidadNull;
    }	
    
    /**
     *
     * Observaciones sobre las condiciones de concurrencia
     *
     */
	
    public String getConcurrencia()
    {
    	if ( concurrencia == null )
    		return "";
    	if ( concurrencia.equals("null") )
    		return "";
        return concurrencia;
    }
	
    public void setConcurrencia( String _concurrencia )
    {
        concurrencia = _concurrencia;
        concurrenciaModified = true;
        concurrenciaNull = (concurrencia == null);
    }
    
    public void setNullConcurrencia()
    {
        this.concurrencia = null;
        concurrenciaModified = true;
        concurrenciaNull = true;
    }
    
    public boolean isNullConcurrencia()
    {
        return concurrenciaNull;
    }	
    
    /**
     *
     * medidas para ausencia de tension
     *
     */
    public boolean getAusenciaTension()
    {
        // Returns false when the column is null as well as when false was stored.
        return ausenciaTension;
    }

    public void setAusenciaTension( boolean _ausenciaTension )
    {
        ausenciaTension = _ausenciaTension;
        ausenciaTensionModified = true;
        ausenciaTensionNull = false;
    }
    
    public void setNullAusenciaTension()
    {
        this.ausenciaTension = false;
        ausenciaTensionModified = true;
        ausenciaTensionNull = true;
    }

	public static double sumAusenciaTension ( Connection _connection , String _where ) 
	    throws SQLException
	{
	    return sumByCriteria ( _connection, _where , "AUSENCIA_TENSION" );
	}
    
    public boolean isNullAusenciaTension()
    {
        return ausenciaTensionNull;
    }	
    
    /**
     * Returns false until a value is set, and also after setNullInformeIds(); isNullInformeIds()
     * tells these apart.
     */
    public boolean getInformeIds()
    {
        return informeIds;
    }

    public void setInformeIds( boolean _informeIds )
    {
        informeIds = _informeIds;
        informeIdsModified = true;
        informeIdsNull = false;
    }
    
    public void setNullInformeIds()
    {
        this.informeIds = false;
        informeIdsModified = true;
        informeIdsNull = true;
    }

	public static double sumInformeIds ( Connection _connection , String _where ) 
	    throws SQLException
	{
	    // Totals the INFORME_IDS column over rows matching the where text.
	    return sumByCriteria ( _connection, _where , "INFORME_IDS" );
	}
    
    public boolean isNullInformeIds()
    {
        return informeIdsNull;
    }	
    
    /**
     *
     * ind mobile
     *
     */
    public boolean getIndMobile()
    {
        return indMobile;
    }

    public void setIndMobile( boolean _indMobile )
    {
        indMobile = _indMobile;
        indMobileModified = true;
        // Setting either true or false clears the Null flag; only setNullIndMobile() sets it
        // again.
        indMobileNull = false;
    }
    
    public void setNullIndMobile()
    {
        this.indMobile = false;
        indMobileModified = true;
        indMobileNull = true;
    }

	public static double sumIndMobile ( Connection _connection , String _where ) 
	    throws SQLException
	{
	    return sumByCriteria ( _connection, _where , "IND_MOBILE" );
	}
    
    public boolean isNullIndMobile()
    {
        return indMobileNull;
    }	
    
    /**
     *
     * indFirmaPreventivo
     *
     */
    public boolean getIndFirmaPreventivo()
    {
        return indFirmaPreventivo;
    }

    public void setIndFirmaPreventivo( boolean _indFirmaPreventivo )
    {
        indFirmaPreventivo = _indFirmaPreventivo;
        indFirmaPreventivoModified = true;
        // Marks the column as changed and non-null for both true and false.
        indFirmaPreventivoNull = false;
    }
    
    public void setNullIndFirmaPreventivo()
    {
        this.indFirmaPreventivo = false;
        indFirmaPreventivoModified = true;
        indFirmaPreventivoNull = true;
    }

	public static double sumIndFirmaPreventivo ( Connection _connection , String _where ) 
	    throws SQLException
	{
	    return sumByCriteria ( _connection, _where , "IND_FIRMA_PREVENTIVO" );
	}
    
    public boolean isNullIndFirmaPreventivo()
    {
        return indFirmaPreventivoNull;
    }	
    
    /**
     *
     * indFirmaPrevSuperv
     *
     */
    public boolean getIndFirmaPrevSuperv()
    {
        return indFirmaPrevSuperv;
    }

    public void setIndFirmaPrevSuperv( boolean _indFirmaPrevSuperv )
    {
        indFirmaPrevSuperv = _indFirmaPrevSuperv;
        indFirmaPrevSupervModified = true;
        indFirmaPrevSupervNull = false;
    }
    
    public void setNullIndFirmaPrevSuperv()
    {
        this.indFirmaPrevSuperv = false;
        indFirmaPrevSupervModified = true;
        indFirmaPrevSupervNull = true;
    }

	public static double sumIndFirmaPrevSuperv ( Connection _connection , String _where ) 
	    throws SQLException
	{
	    return sumByCriteria ( _connection, _where , "IND_FIRMA_PREV_SUPERV" );
	}
    
    public boolean isNullIndFirmaPrevSuperv()
    {
        return indFirmaPrevSupervNull;
    }	
    
    /**
     *
     * indFirmaTecSuperv
     *
     */
    public boolean getIndFirmaTecSuperv()
    {
        return indFirmaTecSuperv;
    }

    public void setIndFirmaTecSuperv( boolean _indFirmaTecSuperv )
    {
        indFirmaTecSuperv = _indFirmaTecSuperv;
        indFirmaTecSupervModified = true;
        indFirmaTecSupervNull = false;
    }
    
    public void setNullIndFirmaTecSuperv()
    {
        this.indFirmaTecSuperv = false;
        indFirmaTecSupervModified = true;
        indFirmaTecSupervNull = true;
    }

	public static double sumIndFirmaTecSuperv ( Connection _connection , String _where ) 
	    throws SQLException
	{
	    return sumByCriteria ( _connection, _where , "IND_FIRMA_TEC_SUPERV" );
	}
    
    public boolean isNullIndFirmaTecSuperv()
    {
        return indFirmaTecSupervNull;
    }	
    
    /**
     *
     * indFirmaPeligrSolic
     *
     */
    public boolean getIndFirmaPeligrSolic()
    {
        return indFirmaPeligrSolic;
    }

    public void setIndFirmaPeligrSolic( boolean _indFirmaPeligrSolic )
    {
        indFirmaPeligrSolic = _indFirmaPeligrSolic;
        indFirmaPeligrSolicModified = true;
        indFirmaPeligrSolicNull = false;
    }
    
    public void setNullIndFirmaPeligrSolic()
    {
        this.indFirmaPeligrSolic = false;
        indFirmaPeligrSolicModified = true;
        indFirmaPeligrSolicNull = true;
    }

	public static double sumIndFirmaPeligrSolic ( Connection _connection , String _where ) 
	    throws SQLException
	{
	    return sumByCriteria ( _connection, _where , "IND_FIRMA_PELIGR_SOLIC" );
	}
    
    public boolean isNullIndFirmaPeligrSolic()
    {
        return indFirmaPeligrSolicNull;
    }	
    
    /**
     *
     * indFirmaRiesgJefeAutor
     *
     */
    public boolean getIndFirmaRiesgJefeAutor()
    {
        return indFirmaRiesgJefeAutor;
    }

    public void setIndFirmaRiesgJefeAutor( boolean _indFirmaRiesgJefeAutor )
    {
        indFirmaRiesgJefeAutor = _indFirmaRiesgJefeAutor;
        indFirmaRiesgJefeAutorModified = true;
        // Like the other flag setters, any value clears the Null flag and marks the column
        // changed.
        indFirmaRiesgJefeAutorNull = false;
    }
    
    
}
