package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.ResourceBundle;

/**
 * Builds or updates work-permit (PTCC) rows from request data. The only entry point is static
 * synchronized, so in one class loader only one call runs at a time. That covers code generation
 * and the insert or update that follows it.
 */
public class CenOpePtccHelper
{


/**
 * Inserta o actualiza el Ptcc,dependiendo del valor del tipo de Insert
 *
 * @param   header                  Header de la operacion
 * @param   sTipo         Valor que indica el tipo de PTCC que queremos insertar. Con BORR_PTCC se antepone el codigo de borrador
 * @param   errorBundle             informacion relativa al lenguaje utilizado en caso de error.
 * @param   sMetCod     Codigo del metodo
 * @param   sQryCod     Codigo de la consulta
 * @param   permiso                 Objeto permiso
 * @param   tipeInsert              Valor que contiene el tipo de accion a realizar. Posibles valores < 1 | 2 | 3 | 4 >
 * @param   permDb                  Objeto PermisoTrabajo de BBDD
 * @param   lIdEstadoOld            Valor del estado en el que se puede encontrar el Ptcc en la BBDD
 * @param   lIdEstadoNew            Valor del estado que se quiere asignar
 *
 * @return  CenopePtccPermTrabajo
 *
 * @exception   java.sql.SQLException                   Cuando se produce un error a nivel de SQL.
 * @exception   isf.util.GcqsQuerySystemException
 * @exception   isf.servlets.BusinessRuleException
 * @exception   isf.persistence.GcgcCorruptedRegisterException
 */
public static synchronized CenopePtccPermTrabajo createPtccPermTrabajo(CenOpeRqHeaderData header, String sTipo,
        ResourceBundle errorBundle, String sMetCod, String sQryCod, CenOpePtccPermisoData permiso, int tipeInsert,
        CenopePtccPermTrabajo permDb, long lIdEstadoOld, long lIdEstadoNew)
    throws java.sql.SQLException, isf.util.GcqsQuerySystemException, isf.servlets.BusinessRuleException,
        isf.persistence.GcgcCorruptedRegisterException
{
    // The year comes from the system date supplied through the header, not the JVM clock. It is
    // read with Calendar.getInstance(), so the JVM default time zone decides which year a date
    // near midnight on 31 December falls in. iYear feeds only getSeqPtcc.
    java.util.Date fecActual = new java.util.Date((CenOpeComunHelper.getSystemDate(header)).getTime());
    Calendar calendario = Calendar.getInstance();
    calendario.setTime(fecActual);
    int iYear = calendario.get(Calendar.YEAR);

    /*
    * diferentes posibilidades de insercion
    */
    if (tipeInsert == 3)
    {
                /*  Si es necesario se crea el codigo del permiso de trabajo */
        if ((!com.cydenex.ocen.operacion.domain.CenOpeShared.getOpeActivarTiposPtcc()) &&
                (lIdEstadoOld == com.cydenex.ocen.operacion.domain.CenOpeShared.getOpeEstadoPtccBorrador()))
        {
            // In branches 3 and 2 the node comes from the stored row (permDb), not from the
            // request. So permDb must be non-null for these types, or a NullPointerException is
            // thrown.
            String sCodNormal = getSecuencia(header, sTipo, String.valueOf(permDb.getCodNodoAsociado()), errorBundle);
            String szPtccCode = getSeqPtcc(header, errorBundle, sCodNormal, String.valueOf(permDb.getCodNodoAsociado()),
                    iYear, sMetCod, sQryCod);

            // With unified PTCCs the boolean IndDescargo is normalised to 1 (requested) or 0 (not
            // requested) before saving.
            if (com.cydenex.ocen.operacion.domain.CenOpeShared.getPtccUnificados())
            {
                if (permDb.getIndDescargo())
                {
                    permDb.setDescargoAut(1L); // Esta solicitado
                }
                else
                {
                    permDb.setDescargoAut(0L); // No esta solicitado
                }
            }

            /* NUEVO CODIGO DE PTCC  */
            permDb.setCodPermTrabajo(szPtccCode);
            // The update runs only inside the draft-state check. If tipos are active or the old
            // state is not draft, type 3 writes nothing and returns permDb as given. Type 3 never
            // changes the state and never adds the draft prefix.
            permDb.update(header.getConn());
        }
    }
    else if (tipeInsert == 2)
    {
        /* Es necesario una secuencia particular para el permiso de trabajo */
        /* Si no se activa el tipo de ptcc entonces sigo con la seq por defecto.   */
        if (!com.cydenex.ocen.operacion.domain.CenOpeShared.getOpeActivarTiposPtcc())
        {
            // The code is regenerated only from the draft state. The state below is still set for
            // any old state, but only while PTCC tipos are inactive. With tipos active, type 2
            // does nothing at all.
            if (lIdEstadoOld == com.cydenex.ocen.operacion.domain.CenOpeShared.getOpeEstadoPtccBorrador())
            {
                String sCodNormal = getSecuencia(header, sTipo, String.valueOf(permDb.getCodNodoAsociado()), errorBundle);
                String szPtccCode = getSeqPtcc(header, errorBundle, sCodNormal, String.valueOf(permDb.getCodNodoAsociado()),
                        iYear, sMetCod, sQryCod);

                // The comparison is exact and case-sensitive, and it is null-safe because the
                // literal is the receiver. Any other sTipo keeps the bare sequence code.
                if ("BORR_PTCC".equals(sTipo))
                {
                    /* NUEVO CODIGO DE PTCC  */
                    szPtccCode = com.cydenex.ocen.operacion.domain.CenOpeShared.getCodeBorrador() + szPtccCode;
                }

                permDb.setCodPermTrabajo(szPtccCode);
            }

            // This runs whether or not the code was regenerated, so a non-draft row changes state
            // but keeps its code.
            permDb.setIdEstado(lIdEstadoNew);
            permDb.update(header.getConn());
        }
    }
    else if (tipeInsert == 1)
    {
        // Type 1 ignores the permDb argument and builds a new row.
        permDb = new CenopePtccPermTrabajo();
        permDb.newId(header.getConn());

        // The caller's permiso is changed here and below. It receives the new row id and the
        // Solicitado state.
        permiso.setIdPermTrabajo(permDb.getIdPermTrabajo());
        permDb.setCodNodoAsociado(permiso.getCodNodoAsociado());
        permDb.setCodElemento(permiso.getCodElemento());

        if (!(com.cydenex.ocen.operacion.domain.CenOpeShared.getPtccUnificados()))
        {
            permDb.setItemElemento(permiso.getItemElemento());
        }
        else
        {
            permDb.setNullItemElemento();
        }

        // The request time is the header's system date, not a value from permiso.
        permDb.setFecHorSolicitudExtended(CenOpeComunHelper.getSystemDate(header));
        permiso.setIdEstado(com.cydenex.ocen.operacion.domain.CenOpeShared.getOpeEstadoPtccSolicitado());
        permDb.setIdEstado(com.cydenex.ocen.operacion.domain.CenOpeShared.getOpeEstadoPtccSolicitado());
        permDb.setCodSolicitante(permiso.getCodSolicitante());
        permDb.setCodArea(permiso.getCodArea());
        permDb.setCodEjecutor(permiso.getCodEjecutor());
        permDb.setDesEjecutor(permiso.getDesEjecutor());
        // getFecHorIni must not be null, or a NullPointerException is thrown before anything is
        // inserted. The same applies to getFecHorAct and header.getUser() below.
        permDb.setFecHorIniExtended(new java.sql.Date((permiso.getFecHorIni()).getTime()));

        // An empty OtInterface is stored as null, the same as a missing one.
        if ((permiso.getOtInterface() != null) && !(permiso.getOtInterface().equals("")))
        {
            permDb.setOtInterface(permiso.getOtInterface());
        }
        else
        {
            permDb.setNullOtInterface();
        }

        // A null duration leaves the field unset rather than explicitly null, unlike fields that
        // use setNull.
        if (permiso.getDuracion() != null)
        {
            permDb.setDuracion(permiso.getDuracion());
        }

        // Only exactly 1 counts as true. The risk code is kept only together with the flag and is
        // nulled otherwise.
        if (permiso.getIndRiesgoEsp() == 1L)
        {
            permDb.setIndRiesgosEsp(true);
            permDb.setCodRiesgoEsp(permiso.getCodRiesgoEsp());
        }
        else
        {
            permDb.setIndRiesgosEsp(false);
            permDb.setNullCodRiesgoEsp();
        }

        permDb.setAlcance(permiso.getAlcance());

        // Any value other than 1, such as 2, stores false.
        if (permiso.getIndDescargo() == 1L)
        {
            permDb.setIndDescargo(true);
        }
        else
        {
            permDb.setIndDescargo(false);
        }

        permDb.setCodUsuAct(Long.toString(header.getUser().getId()));
        permDb.setFecHorActExtended(new java.sql.Date((permiso.getFecHorAct()).getTime()));
        // New rows always start with OptimistLock 1.
        permDb.setOptimistLock(1L);
        permDb.setOtros(permiso.getOtros());

        // Types 1 and 4 take the node from the request, while types 2 and 3 take it from the
        // stored row.
        String sCodNodoAsociado = (Long.valueOf(permiso.getCodNodoAsociado())).toString();

        permDb.setCodSupervisor(permiso.getCodSupervisor());

        if (permiso.getGenerico() == 1L)
        {
            permDb.setGenerico(true);
        }
        else
        {
            permDb.setGenerico(false);
        }

        // An empty or null description leaves the field unset, with no explicit null.
        if ((permiso.getElementDesc() != null) && !(permiso.getElementDesc().equals("")))
        {
            permDb.setElementDesc(permiso.getElementDesc());
        }

        if (permiso.getIndPruebas() == 1L)
        {
            permDb.setIndPruebas(true);
        }
        else
        {
            permDb.setIndPruebas(false);
        }

        if (permiso.getCodAreaEjec() == null)
        {
            permDb.setNullCodAreaEjec();
        }
        else
        {
            permDb.setCodAreaEjec(permiso.getCodAreaEjec());
        }

        if (permiso.getDesAreaEjec() == null)
        {
            permDb.setNullDesAreaEjec();
        }
        else
        {
            permDb.setDesAreaEjec(permiso.getDesAreaEjec());
        }

        // When the request marks the value as null, the field is left untouched. Here 0 is false
        // and any other value is true, the reverse of the ==1 tests elsewhere.
        if (!permiso.isNullCopiaSolicitante())
        {
            if (permiso.getCopiaSolicitante() == 0L)
            {
                permDb.setCopiaSolicitante(false);
            }
            else
            {
                permDb.setCopiaSolicitante(true);
            }
        }

        if (!permiso.isNullIndDescargado())
        {
            if (permiso.getIndDescargado() == 1L)
            {
                permDb.setIndDescargado(true);
            }
            else
            {
                permDb.setIndDescargado(false);
            }
        }

        // Tomas de tierra are stored only when the tierra flag is 1 and are nulled when it is any
        // other value.
        if (!permiso.isNullIndTierra())
        {
            if (permiso.getIndTierra() == 1L)
            {
                permDb.setIndTierra(true);
                permDb.setTomasTierra(permiso.getTomasTierra());
            }
            else
            {
                permDb.setIndTierra(false);
                permDb.setNullTomasTierra();
            }
        }

        if (permiso.getElemAdicionales() != null)
        {
            permDb.setElementosAdicionales(permiso.getElemAdicionales());
        }
        else
        {
            permDb.setNullElementosAdicionales();
        }

        if (permiso.getOtrasCondic() != null)
        {
            permDb.setOtrasCondiciones(permiso.getOtrasCondic());
        }
        else
        {
            permDb.setNullOtrasCondiciones();
        }

        if ((new Long(permiso.getEjecutorExterno())) != null)
        {
            permDb.setEjecutorExterno(permiso.getEjecutorExterno());
        }

        if (permiso.getCodAreaSupervisor() != null)
        {
            permDb.setCodAreaSupervisor(permiso.getCodAreaSupervisor());
        }
        else
        {
            permDb.setNullCodAreaSupervisor();
        }

        // This stores the raw indicator, so it matches IndDescargo only when the value is 0 or 1.
        // For example, 2 gives IndDescargo false but DescargoAut 2.
        if (CenOpeShared.getPtccUnificados())
        {
            permDb.setDescargoAut(permiso.getIndDescargo());
        }

        if (!permiso.isNullNumDiasDevolucion())
        {
            permDb.setNumDiasDev(permiso.getNumDiasDevolucion());
        }
        else
        {
            permDb.setNullNumDiasDev();
        }

        if (!permiso.isNullAuxiliar())
        {
            if (permiso.getAuxiliar() == 1L)
            {
                permDb.setAuxiliar(true);
            }
            else
            {
                permDb.setAuxiliar(false);
            }
        }

        if (!permiso.isNullElemAdicAutorizante())
        {
            permDb.setElemAdicAutorizante(permiso.getElemAdicAutorizante());
        }

        if (permiso.getMediciones() != null)
        {
            permDb.setDesMediciones(permiso.getMediciones());
        }

        if (permiso.getObservaciones() != null)
        {
            permDb.setObservaciones(permiso.getObservaciones());
        }
        
	if ((new Long(permiso.getOTExterna())) != null)
        {
            if (permiso.getOTExterna() == 1L)
            {
                permDb.setOtExterna(true);
            }
            else
            {
                permDb.setOtExterna(false);
            }
        }
        
        
        /*     Solo si esta activo lo desarrollado sobre tipos     */
        if (((new Long(permiso.getIdPtccTipo())) != null) &&
                (com.cydenex.ocen.operacion.domain.CenOpeShared.getOpePtccActDesarrollosEndesa()))
        {
            permDb.setIdPtccTipo(permiso.getIdPtccTipo());
        }

        if (permiso.getFecFinAcordTs() != null)
        {
            permDb.setFechaFinAcordadaExtended(new java.sql.Date((permiso.getFecFinAcordTs()).getTime()));
        }

        if (!permiso.getNullDevDiaria())
        {
            permDb.setDevDiaria(permiso.getDevDiaria());
        }

        if (!permiso.getNullDevFinde())
        {
            permDb.setDevFinde(permiso.getDevFinde());
        }

        if ((new Long(permiso.getSistControl())) != null)
        {
            if (permiso.getSistControl() == 1L)
            {
                permDb.setSistemasControl(true);
            }
            else
            {
                permDb.setSistemasControl(false);
            }
        }

        if ((new Long(permiso.getRemControl())) != null)
        {
            if (permiso.getRemControl() == 1L)
            {
                permDb.setRemotasTelec(true);
            }
            else
            {
                permDb.setRemotasTelec(false);
            }
        }

        if ((new Long(permiso.getComunicaciones())) != null)
        {
            if (permiso.getComunicaciones() == 1L)
            {
                permDb.setComunicaciones(true);
            }
            else
            {
                permDb.setComunicaciones(false);
            }
        }

        if ((new Long(permiso.getDescDelegado())) != null)
        {
            if (permiso.getDescDelegado() == 1L)
            {
                permDb.setDescDelegado(true);
            }
            else
            {
                permDb.setDescDelegado(false);
            }
        }

        if (permiso.getComprobCCPH() != null)
        {
            permDb.setComprobCcph(permiso.getComprobCCPH());
        }

        if ((new Long(permiso.getNumZonasTrab())) != null)
        {
            permDb.setNumZonasTrab(permiso.getNumZonasTrab());
        }

        if (permiso.getMotivoAplaz() != null)
        {
            permDb.setMotivoAplaz(permiso.getMotivoAplaz());
        }

        if (permiso.getTramitacion() != null)
        {
            permDb.setTramitacion(permiso.getTramitacion());
        }

        if (permiso.getObservacion() != null)
        {
            permDb.setObservacion(permiso.getObservacion());
        }

        if (permiso.getObservProgram() != null)
        {
            permDb.setObservProgram(permiso.getObservProgram());
        }

        if (permiso.getAgenteDescargo() != null)
        {
            permDb.setAgenteDesc(permiso.getAgenteDescargo());
        }
        
        // The code must be assigned before insert, because the row is inserted with it.
        String szPtccCode;

	 // With tipos active, the code comes from getCodPT (type, independent-code indicator and
	 // prefix), and the draft prefix is never added. Otherwise it comes from the node sequence
	 // plus the year.
	 if (com.cydenex.ocen.operacion.domain.CenOpeShared.getOpeActivarTiposPtcc())
        {
            permDb.setIdPtccTipo(permiso.getIdPtccTipo());
            szPtccCode = getCodPT(header, String.valueOf(permDb.getCodNodoAsociado()), permiso.getIdPtccTipo(),
                    permiso.getIndCodIndepend(), permiso.getPrefijo(), errorBundle);
        }
        else
        {
            String sCodNormal = getSecuencia(header, sTipo, sCodNodoAsociado, errorBundle);
            szPtccCode = getSeqPtcc(header, errorBundle, sCodNormal, sCodNodoAsociado, iYear, sMetCod, sQryCod);

            // The draft prefix goes before the sequence code.
            if ("BORR_PTCC".equals(sTipo))
            {
                /* NUEVO CODIGO DE PTCC    */
                szPtccCode = com.cydenex.ocen.operacion.domain.CenOpeShared.getCodeBorrador() + szPtccCode;
            }
        }

        // seteo el tablet que le corresponde
        permDb.setTabletOrigen(permiso.getTabletOrigen());
        permDb.setUserOrigen(permiso.getUserOrigen());
        permDb.setCodPermTrabajo(szPtccCode);
    
        // Si se activan esos parametros, se genera el codigo para el high risk operation.
        if(com.cydenex.ocen.operacion.domain.CenOpeShared.getPtccActHighRiskOperation() && com.cydenex.ocen.operacion.domain.CenOpeShared.getPtccVisibleCodHRO()) 
        {
            String szPtccHroCode = getCodHroPT(header, String.valueOf(permDb.getCodNodoAsociado()), permiso.getIdPtccTipo(),
                    permiso.getIndCodIndepend(), errorBundle);
            permDb.setCodHro(szPtccHroCode);
    	}
    
        // Insert is the last step. If code generation throws, this call inserts no row, although
        // permiso already holds the new id.
        permDb.insert(header.getConn());
    }
    else if (tipeInsert == 4)
    {
        // Type 4 builds the same new row as type 1, but in the Borrador state. It does not copy
        // AgenteDescargo, and its high-risk code condition differs.
        permDb = new CenopePtccPermTrabajo();
        permDb.newId(header.getConn());

        permiso.setIdPermTrabajo(permDb.getIdPermTrabajo());
        permDb.setCodNodoAsociado(permiso.getCodNodoAsociado());
        permDb.setCodElemento(permiso.getCodElemento());

        if (!(com.cydenex.ocen.operacion.domain.CenOpeShared.getPtccUnificados()))
        {
            permDb.setItemElemento(permiso.getItemElemento());
        }
        else
        {
            permDb.setNullItemElemento();
        }

        permDb.setFecHorSolicitudExtended(CenOpeComunHelper.getSystemDate(header));
        // The draft state is written to both the caller's permiso and the row.
        permiso.setIdEstado(com.cydenex.ocen.operacion.domain.CenOpeShared.getOpeEstadoPtccBorrador());
        permDb.setIdEstado(com.cydenex.ocen.operacion.domain.CenOpeShared.getOpeEstadoPtccBorrador());
        permDb.setCodSolicitante(permiso.getCodSolicitante());
        permDb.setCodArea(permiso.getCodArea());
        permDb.setCodEjecutor(permiso.getCodEjecutor());
        permDb.setDesEjecutor(permiso.getDesEjecutor());
        permDb.setFecHorIniExtended(new java.sql.Date((permiso.getFecHorIni()).getTime()));

        if ((permiso.getOtInterface() != null) && !(permiso.getOtInterface().equals("")))
        {
            permDb.setOtInterface(permiso.getOtInterface());
        }
        else
        {
            permDb.setNullOtInterface();
        }

        if (permiso.getDuracion() != null)
        {
            permDb.setDuracion(permiso.getDuracion());
        }

        if (permiso.getIndRiesgoEsp() == 1L)
        {
            permDb.setIndRiesgosEsp(true);
            permDb.setCodRiesgoEsp(permiso.getCodRiesgoEsp());
        }
        else
        {
            permDb.setIndRiesgosEsp(false);
            permDb.setNullCodRiesgoEsp();
        }

        permDb.setAlcance(permiso.getAlcance());

        if (permiso.getIndDescargo() == 1L)
        {
            permDb.setIndDescargo(true);
        }
        else
        {
            permDb.setIndDescargo(false);
        }

        permDb.setCodUsuAct(Long.toString(header.getUser().getId()));
        permDb.setFecHorActExtended(new java.sql.Date((permiso.getFecHorAct()).getTime()));
        permDb.setOptimistLock(1L);
        permDb.setOtros(permiso.getOtros());

        String sCodNodoAsociado = (Long.valueOf(permiso.getCodNodoAsociado())).toString();

        permDb.setCodSupervisor(permiso.getCodSupervisor());

        if (permiso.getGenerico() == 1L)
        {
            permDb.setGenerico(true);
        }
        else
        {
            permDb.setGenerico(false);
        }

        if ((permiso.getElementDesc() != null) && !(permiso.getElementDesc().equals("")))
        {
            permDb.setElementDesc(permiso.getElementDesc());
        }

        if (permiso.getIndPruebas() == 1L)
        {
            permDb.setIndPruebas(true);
        }
        else
        {
            permDb.setIndPruebas(false);
        }

        if (permiso.getCodAreaEjec() == null)
        {
            permDb.setNullCodAreaEjec();
        }
        else
        {
            permDb.setCodAreaEjec(permiso.getCodAreaEjec());
        }

        if (permiso.getDesAreaEjec() == null)
        {
            permDb.setNullDesAreaEjec();
        }
        else
        {
            permDb.setDesAreaEjec(permiso.getDesAreaEjec());
        }

        if (!permiso.isNullCopiaSolicitante())
        {
            if (permiso.getCopiaSolicitante() == 0L)
            {
                permDb.setCopiaSolicitante(false);
            }
            else
            {
                permDb.setCopiaSolicitante(true);
            }
        }

        if (!permiso.isNullIndDescargado())
        {
            if (permiso.getIndDescargado() == 1L)
            {
                permDb.setIndDescargado(true);
            }
            else
            {
                permDb.setIndDescargado(false);
            }
        }

        if (!permiso.isNullIndTierra())
        {
            if (permiso.getIndTierra() == 1L)
            {
                permDb.setIndTierra(true);
                permDb.setTomasTierra(permiso.getTomasTierra());
            }
            else
            {
                permDb.setIndTierra(false);
                permDb.setNullTomasTierra();
            }
        }

        if (permiso.getElemAdicionales() != null)
        {
            permDb.setElementosAdicionales(permiso.getElemAdicionales());
        }
        else
        {
            permDb.setNullElementosAdicionales();
        }

        if (permiso.getOtrasCondic() != null)
        {
            permDb.setOtrasCondiciones(permiso.getOtrasCondic());
        }
        else
        {
            permDb.setNullOtrasCondiciones();
        }

        if ((new Long(permiso.getEjecutorExterno())) != null)
        {
            permDb.setEjecutorExterno(permiso.getEjecutorExterno());
        }

        if (permiso.getCodAreaSupervisor() != null)
        {
            permDb.setCodAreaSupervisor(permiso.getCodAreaSupervisor());
        }
        else
        {
            permDb.setNullCodAreaSupervisor();
        }

        if (CenOpeShared.getPtccUnificados())
        {
            permDb.setDescargoAut(permiso.getIndDescargo());
        }

        if (!permiso.isNullNumDiasDevolucion())
        {
            permDb.setNumDiasDev(permiso.getNumDiasDevolucion());
        }
        else
        {
            permDb.setNullNumDiasDev();
        }

        if (!permiso.isNullAuxiliar())
        {
            if (permiso.getAuxiliar() == 1L)
            {
                permDb.setAuxiliar(true);
            }
            else
            {
                permDb.setAuxiliar(false);
            }
        }

        if (!permiso.isNullElemAdicAutorizante())
        {
            permDb.setElemAdicAutorizante(permiso.getElemAdicAutorizante());
        }

        // Mediciones
        if (permiso.getMediciones() != null)
        {
            permDb.setDesMediciones(permiso.getMediciones());
        }

        // Observaciones
        if (permiso.getObservaciones() != null)
        {
            permDb.setObservaciones(permiso.getObservaciones());
        }

        /*     Solo si esta activo lo desarrollado sobre tipos     */
        if (((new Long(permiso.getIdPtccTipo())) != null) &&
                (com.cydenex.ocen.operacion.domain.CenOpeShared.getOpePtccActDesarrollosEndesa()))
        {
            permDb.setIdPtccTipo(permiso.getIdPtccTipo());
        }

	 if ((new Long(permiso.getOTExterna())) != null)
        {
            if (permiso.getOTExterna() == 1L)
            {
                permDb.setOtExterna(true);
            }
            else
            {
                permDb.setOtExterna(false);
            }
        }
        if (permiso.getFecFinAcordTs() != null)
        {
            permDb.setFechaFinAcordadaExtended(new java.sql.Date((permiso.getFecFinAcordTs()).getTime()));
        }

        if (!permiso.getNullDevDiaria())
        {
            permDb.setDevDiaria(permiso.getDevDiaria());
        }

        if (!permiso.getNullDevFinde())
        {
            permDb.setDevFinde(permiso.getDevFinde());
        }

        if ((new Long(permiso.getSistControl())) != null)
        {
            if (permiso.getSistControl() == 1L)
            {
                permDb.setSistemasControl(true);
            }
            else
            {
                permDb.setSistemasControl(false);
            }
        }

        if ((new Long(permiso.getRemControl())) != null)
        {
            if (permiso.getRemControl() == 1L)
            {
                permDb.setRemotasTelec(true);
            }
            else
            {
                permDb.setRemotasTelec(false);
            }
        }

        if ((new Long(permiso.getComunicaciones())) != null)
        {
            if (permiso.getComunicaciones() == 1L)
            {
                permDb.setComunicaciones(true);
            }
            else
            {
                permDb.setComunicaciones(false);
            }
        }

        if ((new Long(permiso.getDescDelegado())) != null)
        {
            if (permiso.getDescDelegado() == 1L)
            {
                permDb.setDescDelegado(true);
            }
            else
            {
                permDb.setDescDelegado(false);
            }
        }

        if (permiso.getComprobCCPH() != null)
        {
            permDb.setComprobCcph(permiso.getComprobCCPH());
        }

        if ((new Long(permiso.getNumZonasTrab())) != null)
        {
            permDb.setNumZonasTrab(permiso.getNumZonasTrab());
        }

        if (permiso.getMotivoAplaz() != null)
        {
            permDb.setMotivoAplaz(permiso.getMotivoAplaz());
        }

        if (permiso.getTramitacion() != null)
        {
            permDb.setTramitacion(permiso.getTramitacion());
        }

        if (permiso.getObservacion() != null)
        {
            permDb.setObservacion(permiso.getObservacion());
        }

        if (permiso.getObservProgram() != null)
        {
            permDb.setObservProgram(permiso.getObservProgram());
        }

        String szPtccCode;

        // Same code rules as type 1. In practice the draft prefix only applies when sTipo is
        // BORR_PTCC and tipos are inactive.
        if (com.cydenex.ocen.operacion.domain.CenOpeShared.getOpeActivarTiposPtcc())
        {
            permDb.setIdPtccTipo(permiso.getIdPtccTipo());
            szPtccCode = getCodPT(header, String.valueOf(permDb.getCodNodoAsociado()), permiso.getIdPtccTipo(),
                    permiso.getIndCodIndepend(), permiso.getPrefijo(), errorBundle);
        }
        else
        {
            String sCodNormal = getSecuencia(header, sTipo, sCodNodoAsociado, errorBundle);
            szPtccCode = getSeqPtcc(header, errorBundle, sCodNormal, sCodNodoAsociado, iYear, sMetCod, sQryCod);

            if ("BORR_PTCC".equals(sTipo))
            {
                /* NUEVO CODIGO DE PTCC  */
                szPtccCode = com.cydenex.ocen.operacion.domain.CenOpeShared.getCodeBorrador() + szPtccCode;
            }
        }

        permDb.setCodPermTrabajo(szPtccCode);

        // Only the high-risk-operation activation flag is checked here. The visibility flag does
        // not matter.
        if(com.cydenex.ocen.operacion.domain.CenOpeShared.getPtccActHighRiskOperation()) 
        {
            String szPtccHroCode = getCodHroPT(header, String.valueOf(permDb.getCodNodoAsociado()), permiso.getIdPtccTipo(),
                    permiso.getIndCodIndepend(), errorBundle);
            permDb.setCodHro(szPtccHroCode);
    	}
        
        // seteo el tablet que le corresponde
        permDb.setTabletOrigen(permiso.getTabletOrigen());
        permDb.setUserOrigen(permiso.getUserOrigen());
        // The tablet, user and codes must all be set before this single insert.
        permDb.insert(header.getConn());
    }

    // Types 1 and 4 return the new row. Types 2 and 3 return the argument after any update. Any
    // other tipeInsert writes nothing and returns the argument unchanged.
    return permDb;
}
}
