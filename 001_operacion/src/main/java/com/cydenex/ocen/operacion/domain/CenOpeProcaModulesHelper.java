/*
 * Aggregates the per-segment (tramo) data of the turbogas and steam groups that make up a module
 * into the module's own tramo, then finalises availability, power limits and GVR for each asetto,
 * choosing the rules by module type. A caller feeds each group tramo, one at a time, into a module
 * tramo through setTramoValuesModule, then calls setFinalValuesModule on the list of asetto
 * tramos, and finally actualizaGVRPotMinima across all asettos. That last step reads the GVR mode
 * that the R2TG and R1TG finalisers store on each tramo, so it must run after them. The GVR mode
 * comes from database lookups of the disposition's elements and of each element's technical
 * characteristic. The only class state is static constants; every result is written into the
 * CenOpeProcaTramosData objects passed in.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdeValorCaracLarga;
import com.cydenex.ocen.bdi.persistence.CenbdeValorCaracTipo;
import com.cydenex.ocen.operacion.persistence.CenopeDispositionElem;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenResourceBundle;

import isf.util.log.Log;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Esta clase se encarga de sumar valores de los grupos para generar los valores del m&oacute;dulo en el nivel de tramo y resolver los aspectos relacionados con
 * los Grado de Variabilidad Ranura (GVR) , para los m&oacute;dulos de ciclo combinado .
 * 
 */

public class CenOpeProcaModulesHelper {

    /**
     * Llama a los m&eacute;todos correspondientes para generar los valores de los tramos de los m&oacute;dulos de acuerdo al tipo de m&oacute;dulo .
     * 
     * @param type_module
     *            Tipo de m&oacute;dulo .
     * @param destino
     *            Tramo del m&oacute;dulo .
     * @param origen
     *            Tramo del grupo .
     * @throws CenBusinessRuleException
     */
    public static void setTramoValuesModule(String type_module, CenOpeProcaTramosData destino, CenOpeProcaTramosData origen) throws CenBusinessRuleException {
        // Dispatches on the module type string. R2TG and R1TG share one aggregator, CC2TG keeps
        // separate turbogas and steam totals, and CC1TG and CC2TV share a third. A type that
        // matches none of these leaves destino untouched. The type is the receiver of equals, so a
        // null type throws NullPointerException.
        if (type_module.equals(CenOpeShared.getTipoModuloR2TG()) || type_module.equals(CenOpeShared.getTipoModuloR1TG())) {
            setTramoValuesModuleRTG(type_module, destino, origen);
        } else if (type_module.equals(CenOpeShared.getTipoModuloCC2TG())) {
            setTramoValuesModuleCC2TG(type_module, destino, origen);
        } else if (type_module.equals(CenOpeShared.getTipoModuloCC1TG()) || type_module.equals(CenOpeShared.getTipoModuloCC2TV())) {
            setTramoValuesModuleCC1TG_2TV(type_module, destino, origen);
        }
    }

    /**
     * Llama a los m&eacute;todos correspondientes para establecer los valores finales de los tramos del asetto de acuerdo al tipo de m&oacute;dulo .
     */
    public static void setFinalValuesModule(ArrayList arTramosAssetto, int numGruposAssetto, String type_module, double GVR1, double GVR2, Connection conn,
            ResourceBundle errorBundle) throws CenBusinessRuleException {
        // Chooses the finaliser for the asetto tramos. R2TG needs both module GVR values and
        // database access to work out the GVR mode, R1TG needs only GVR1, and the combined-cycle
        // types need neither. An unknown type leaves the list as it is.
        if (type_module.equals(CenOpeShared.getTipoModuloR2TG())) {
            setFinalValuesModuleR2TG(arTramosAssetto, numGruposAssetto, GVR1, GVR2, conn, errorBundle);
        } else if (type_module.equals(CenOpeShared.getTipoModuloR1TG())) {
            setFinalValuesModuleR1TG(arTramosAssetto, numGruposAssetto, GVR1, conn, errorBundle);
        } else if (type_module.equals(CenOpeShared.getTipoModuloCC2TG())) {
            setFinalValuesModuleCC2TG(arTramosAssetto, numGruposAssetto);
        } else if (type_module.equals(CenOpeShared.getTipoModuloCC1TG()) || type_module.equals(CenOpeShared.getTipoModuloCC2TV())) {
            setFinalValuesModuleCC1TG_TV(arTramosAssetto, numGruposAssetto);
        }
    }

    /**
     * Genera los valores m&aacute;s importantes de los grupos del m&oacute;dulo a nivel de asetto , tales como pot m&aacute;xima ,pot m&iacute;nima.
     * 
     * @param type_module
     *            Tipo de m&oacute;dulo .
     * @param destino
     *            Tramo del m&oacute;dulo .
     * @param origen
     *            Tramo del grupo .
     * @throws CenBusinessRuleException
     */
    private static void setTramoValuesModuleRTG(String type_module, CenOpeProcaTramosData destino, CenOpeProcaTramosData origen) throws CenBusinessRuleException {
        // Becomes true only when the group is marked _AVAILABLE and its type is turbogas or steam.
        // Any other group skips all the sums, and only the master's motivation code at the end can
        // reach destino.
        boolean lb_available = false;
        boolean lb_group_priority = false;
        /** CONTROL DE LA DISPONIBILIDAD DE LOS GRUPOS * */
        if (origen.getDisponibilidad() == _AVAILABLE) {
            // Sets the turbogas or steam availability flag on destino and rejects groups of any
            // other type.
            lb_available = setTypeGroupAvailable(destino, origen);
        }
        if (lb_available) {
            destino.introGrupoDisponible(origen.getIdSecuencialElementos());
            // The count of groups with imposed power later becomes the multiplier k in the
            // finalisers and in actualizaGVRPotMinima, which keeps minimum power k times 0.1 below
            // maximum.
            if (origen.getPotImpuesta() != null) {
                destino.incNumGruposPotImpuesta();
            }
            /** SUMA POTENCIAS MAXIMAS DE LOS GRUPOS DISPONIBLES * */
            if (destino.getPotMaxima() != null) {
                // For each group, imposed power takes precedence over available power in the
                // maximum. Example: destino 100, group with imposed 40 and available 60 gives 140;
                // with no imposed power it gives 160. If both are null, the running sum is
                // unchanged.
                if (origen.getPotImpuesta() != null) {
                    destino.setPotMaxima(new Double(destino.getPotMaxima().doubleValue() + origen.getPotImpuesta().doubleValue()));
                } else if (origen.getPotDisponible() != null) {
                    destino.setPotMaxima(new Double(destino.getPotMaxima().doubleValue() + origen.getPotDisponible().doubleValue()));
                }
            } else {
                if (origen.getPotImpuesta() != null) {
                    // No running maximum yet, so the group's value is taken as is. It can stay
                    // null when the group has neither imposed nor available power, and the next
                    // group then starts the sum again.
                    destino.setPotMaxima(origen.getPotImpuesta());
                } else {
                    destino.setPotMaxima(origen.getPotDisponible());
                }
            }
            /** SUMA POTENCIAS MINIMAS DE LOS GRUPOS DISPONIBLES * */
            if (destino.getPotMinima() != null) {
                // Minimum power follows the same precedence: imposed power replaces the group's
                // own minimum. A group with neither value leaves the running minimum unchanged.
                if (origen.getPotImpuesta() != null) {
                    destino.setPotMinima(new Double(destino.getPotMinima().doubleValue() + origen.getPotImpuesta().doubleValue()));
                } else {
                    if (origen.getPotMinima() != null) {
                        destino.setPotMinima(new Double(destino.getPotMinima().doubleValue() + origen.getPotMinima().doubleValue()));
                    }
                }
            } else {
                if (origen.getPotImpuesta() != null) {
                    destino.setPotMinima(origen.getPotImpuesta());
                } else {
                    if (origen.getPotMinima() != null) {
                        destino.setPotMinima(origen.getPotMinima());
                    }
                }
            }
            /** SUMA DE LA POTENCIA IMPUESTA DE LOS GRUPOS DISPONIBLES * */
            if (destino.getPotImpuesta() != null) {
                if (origen.getPotImpuesta() != null) {
                    // Once destino has a total, each further group must also have imposed power. A
                    // group without it sets the total to null. Later groups cannot restore the
                    // total, because the else branch only assigns while destino counts exactly one
                    // available group.
                    destino.setPotImpuesta(new Double(destino.getPotImpuesta().doubleValue() + origen.getPotImpuesta().doubleValue()));
                } else {
                    destino.setPotImpuesta(null);
                }
            } else {
                if (destino.getNumGruposDisponibles() == 1) {
                    // The total starts only while destino reports exactly one available group, so
                    // a total begun later is never created.
                    destino.setPotImpuesta(origen.getPotImpuesta());
                }
            }
            /** ASIGNAN VALORES DEL GRUPO MAESTRO DEL MODULO * */
            if (IsGroupMaster(type_module, origen) && origen.getSemiBanda() != null) {
                // In R modules the master is the steam group. Its semiband overwrites destino's
                // rather than being summed, unlike the combined-cycle aggregators.
                destino.setSemiBanda(origen.getSemiBanda());
            }
            lb_group_priority = false;
            // The group wins priority when its orden is lower than destino's, or when destino has
            // none yet. Example: destino orden 3 and group orden 2 copy orden 2 together with the
            // group's non-null start-up times and gradients. A group with orden 5 changes none of
            // them.
            if (origen.getOrden() != null && destino.getOrden() != null) {
                if (origen.getOrden() < destino.getOrden()) {
                    lb_group_priority = true;
                }
            } else if (origen.getOrden() != null) {
                lb_group_priority = true;
            }
            if (lb_group_priority) {
                destino.setOrden(origen.getOrden());
            }
            // Each time or gradient is copied only if the winning group has it, so a null on that
            // group keeps the value from an earlier group.
            if (origen.getTiempoAvv() != null && lb_group_priority) {
                destino.setTiempoAvv(origen.getTiempoAvv());
            }
            if (origen.getTiempoArr() != null && lb_group_priority) {
                destino.setTiempoArr(origen.getTiempoArr());
            }
            if (origen.getGradSal() != null && lb_group_priority) {
                destino.setGradSal(origen.getGradSal());
            }
            if (origen.getGradDis() != null && lb_group_priority) {
                destino.setGradDis(origen.getGradDis());
            }
        }
        // Runs outside the availability block, so an unavailable master still records its
        // motivation code on the module tramo.
        if (IsGroupMaster(type_module, origen)) {
            destino.setCodMotivacion(origen.getCodMotivacion()); // CARGO LA MOTIVACION POR LA QUE EL MODULO ESTA INDISPONIBLE
        }
    }

    /**
     * Genera los valores m&aacute;s importantes de los grupos del m&oacute;dulo a nivel de asetto , tales como pot m&aacute;xima, pot m&iacute;nima.
     * 
     * @param type_module
     *            Tipo de m&oacute;dulo .
     * @param destino
     *            Tramo del m&oacute;dulo .
     * @param origen
     *            Tramo del grupo .
     * @throws CenBusinessRuleException
     */
    private static void setTramoValuesModuleCC2TG(String type_module, CenOpeProcaTramosData destino, CenOpeProcaTramosData origen) throws CenBusinessRuleException {
        boolean lb_available = false;
        boolean lb_group_priority = false;
        /** CONTROL DE LA DISPONIBILIDAD DE LOS GRUPOS * */
        if (origen.getDisponibilidad() == _AVAILABLE) {
            // As in the R aggregator, only turbogas or steam groups continue. Inside the block
            // below, the group type is therefore always one of these two.
            lb_available = setTypeGroupAvailable(destino, origen);
        }
        if (lb_available) {
            // Registers the group as available on the module tramo. The tramo's available-group
            // count is read further down by the imposed-power rule.
            destino.introGrupoDisponible(origen.getIdSecuencialElementos());
            if (origen.getPotImpuesta() != null) {
                destino.incNumGruposPotImpuesta();
            }
            // Turbogas and steam maxima are kept apart because setFinalValuesModuleCC2TG later
            // combines them as TG plus alfa times TV. Summing here works the same way as the
            // single total in the R aggregator.
            if (origen.getTipoGrupo().equals(CenOpeShared.getGroupTypeTurbogas())) {
                /** SUMA POTENCIAS MAXIMAS DE LOS GRUPOS DISPONIBLES DE TURBOGAS * */
                if (destino.getPotMaximaTG() != null) {
                    if (origen.getPotImpuesta() != null) {
                        destino.setPotMaximaTG(new Double(destino.getPotMaximaTG().doubleValue() + origen.getPotImpuesta().doubleValue()));
                    } else if (origen.getPotDisponible() != null) {
                        destino.setPotMaximaTG(new Double(destino.getPotMaximaTG().doubleValue() + origen.getPotDisponible().doubleValue()));
                    }
                } else {
                    if (origen.getPotImpuesta() != null) {
                        destino.setPotMaximaTG(origen.getPotImpuesta());
                    } else {
                        // The first group of this type sets the per-type total, taking imposed
                        // power in place of available power when it has one.
                        destino.setPotMaximaTG(origen.getPotDisponible());
                    }
                }
            } else if (origen.getTipoGrupo().equals(CenOpeShared.getGroupTypeVapor())) {
                /** SUMA POTENCIAS MAXIMAS DE LOS GRUPOS DISPONIBLES DE VAPOR * */
                if (destino.getPotMaximaTV() != null) {
                    if (origen.getPotImpuesta() != null) {
                        destino.setPotMaximaTV(new Double(destino.getPotMaximaTV().doubleValue() + origen.getPotImpuesta().doubleValue()));
                    } else if (origen.getPotDisponible() != null) {
                        destino.setPotMaximaTV(new Double(destino.getPotMaximaTV().doubleValue() + origen.getPotDisponible().doubleValue()));
                    }
                } else {
                    if (origen.getPotImpuesta() != null) {
                        destino.setPotMaximaTV(origen.getPotImpuesta());
                    } else {
                        destino.setPotMaximaTV(origen.getPotDisponible());
                    }
                }
            }
            if (origen.getTipoGrupo().equals(CenOpeShared.getGroupTypeTurbogas())) {
                /** SUMA POTENCIAS MINIMAS DE LOS GRUPOS DISPONIBLES DE TURBOGAS * */
                if (destino.getPotMinimaTG() != null) {
                    if (origen.getPotImpuesta() != null) {
                        // Imposed power replaces the turbogas minimum for a group. A group with
                        // neither value leaves the sum unchanged.
                        destino.setPotMinimaTG(new Double(destino.getPotMinimaTG().doubleValue() + origen.getPotImpuesta().doubleValue()));
                    } else {
                        if (origen.getPotMinima() != null) {
                            destino.setPotMinimaTG(new Double(destino.getPotMinimaTG().doubleValue() + origen.getPotMinima().doubleValue()));
                        }
                    }
                } else {
                    if (origen.getPotImpuesta() != null) {
                        destino.setPotMinimaTG(origen.getPotImpuesta());
                    } else {
                        // Unlike the R aggregator, the group's minimum is copied even when null.
                        // setFinalValuesModuleCC2TG turns a null per-type total into 0.
                        destino.setPotMinimaTG(origen.getPotMinima());
                    }
                }
            } else if (origen.getTipoGrupo().equals(CenOpeShared.getGroupTypeVapor())) {
                /** SUMA POTENCIAS MINIMAS DE LOS GRUPOS DISPONIBLES DE VAPOR * */
                if (destino.getPotMinimaTV() != null) {
                    if (origen.getPotImpuesta() != null) {
                        // Same precedence for the steam minimum: imposed power first, then the
                        // group's own minimum.
                        destino.setPotMinimaTV(new Double(destino.getPotMinimaTV().doubleValue() + origen.getPotImpuesta().doubleValue()));
                    } else {
                        if (origen.getPotMinima() != null) {
                            destino.setPotMinimaTV(new Double(destino.getPotMinimaTV().doubleValue() + origen.getPotMinima().doubleValue()));
                        }
                    }
                } else {
                    if (origen.getPotImpuesta() != null) {
                        destino.setPotMinimaTV(origen.getPotImpuesta());
                    } else {
                        destino.setPotMinimaTV(origen.getPotMinima());
                    }
                }
            }
            if (origen.getTipoGrupo().equals(CenOpeShared.getGroupTypeTurbogas())) {
                /** SUMA POTENCIA IMPUESTA DE LOS GRUPOS DISPONIBLES DE TURBOGAS * */
                if (destino.getPotImpuestaTG() != null && origen.getPotImpuesta() != null) {
                    // The per-type imposed total only grows while both it and the group's value
                    // are non-null. Otherwise the group's value is taken when destino counts
                    // exactly one available group, and null is stored in every other case. The
                    // count checked is the module-wide one, not a count per type.
                    destino.setPotImpuestaTG(new Double(destino.getPotImpuestaTG().doubleValue() + origen.getPotImpuesta().doubleValue()));
                } else {
                    if (destino.getNumGruposDisponibles() == 1) {
                        destino.setPotImpuestaTG(origen.getPotImpuesta());
                    } else {
                        destino.setPotImpuestaTG(null);
                    }
                }
            } else if (origen.getTipoGrupo().equals(CenOpeShared.getGroupTypeVapor())) {
                /** SUMA POTENCIA IMPUESTA DE LOS GRUPOS DISPONIBLES DE VAPOR * */
                if (destino.getPotImpuestaTV() != null && origen.getPotImpuesta() != null) {
                    // Steam imposed total, same rule. setFinalValuesModuleCC2TG combines the two
                    // totals only when both are non-null.
                    destino.setPotImpuestaTV(new Double(destino.getPotImpuestaTV().doubleValue() + origen.getPotImpuesta().doubleValue()));
                } else {
                    if (destino.getNumGruposDisponibles() == 1) {
                        destino.setPotImpuestaTV(origen.getPotImpuesta());
                    } else {
                        destino.setPotImpuestaTV(null);
                    }
                }
            }
            /** ASIGNAN VALORES DEL GRUPO MAESTRO DEL MODULO * */
            if (IsGroupMaster(type_module, origen)) {
                // In combined-cycle modules the master is the turbogas. Semibands of all available
                // master groups are summed; a master without one leaves the sum unchanged, and a
                // first non-null value starts it.
                if (destino.getSemiBanda() != null && origen.getSemiBanda() != null) {
                    destino.setSemiBanda(new Double(destino.getSemiBanda().doubleValue() + origen.getSemiBanda().doubleValue()));
                } else {
                    if (origen.getSemiBanda() != null) {
                        destino.setSemiBanda(origen.getSemiBanda());
                    }
                }
            }
            lb_group_priority = false;
            if (origen.getOrden() != null && destino.getOrden() != null) {
                // Priority also requires the group to be master. Orden, start-up times and
                // gradients therefore come only from turbogas groups, choosing the one with the
                // lowest orden.
                if (origen.getOrden() < destino.getOrden() && IsGroupMaster(type_module, origen)) {
                    lb_group_priority = true;
                }
            } else if (origen.getOrden() != null && IsGroupMaster(type_module, origen)) {
                lb_group_priority = true;
            }
            if (lb_group_priority) {
                destino.setOrden(origen.getOrden());
            }
            if (origen.getTiempoAvv() != null && lb_group_priority) {
                destino.setTiempoAvv(origen.getTiempoAvv());
            }
            if (origen.getTiempoArr() != null && lb_group_priority) {
                destino.setTiempoArr(origen.getTiempoArr());
            }
            if (origen.getGradSal() != null && lb_group_priority) {
                destino.setGradSal(origen.getGradSal());
            }
            if (origen.getGradDis() != null && lb_group_priority) {
                destino.setGradDis(origen.getGradDis());
            }
        }
        if (IsGroupMaster(type_module, origen)) {
            // As in the R aggregator, the master's motivation code is copied whether or not the
            // master was available.
            destino.setCodMotivacion(origen.getCodMotivacion()); // CARGO LA MOTIVACION POR LA QUE EL MODULO ESTA INDISPONIBLE
        }
    }

    /**
     * Genera los valores m&aacute;s importantes de los grupos del m&oacute;dulo a nivel de asetto , tales como pot m&aacute;xima, pot m&iacute;nima.
     * 
     * @param type_module
     *            Tipo de m&oacute;dulo .
     * @param destino
     *            Tramo del m&oacute;dulo .
     * @param origen
     *            Tramo del grupo .
     * @throws CenBusinessRuleException
     */
    private static void setTramoValuesModuleCC1TG_2TV(String type_module, CenOpeProcaTramosData destino, CenOpeProcaTramosData origen) throws CenBusinessRuleException {
        boolean lb_available = false;
        boolean lb_group_priority = false;
        /** CONTROL DE LA DISPONIBILIDAD DE LOS GRUPOS * */
        if (origen.getDisponibilidad() == _AVAILABLE) {
            // Same availability gate as the other aggregators: only turbogas and steam groups
            // marked available are summed.
            lb_available = setTypeGroupAvailable(destino, origen);
        }
        if (lb_available) {
            destino.introGrupoDisponible(origen.getIdSecuencialElementos());
            if (origen.getPotImpuesta() != null) {
                destino.incNumGruposPotImpuesta();
            }
            /** SUMA POTENCIAS MAXIMAS DE LOS GRUPOS DISPONIBLES * */
            if (destino.getPotMaxima() != null) {
                if (origen.getPotImpuesta() != null) {
                    // Maximum and minimum power use a single total, as in the R aggregator.
                    // Imposed power takes precedence over the group's available power or minimum.
                    destino.setPotMaxima(new Double(destino.getPotMaxima().doubleValue() + origen.getPotImpuesta().doubleValue()));
                } else if (origen.getPotDisponible() != null) {
                    destino.setPotMaxima(new Double(destino.getPotMaxima().doubleValue() + origen.getPotDisponible().doubleValue()));
                }
            } else {
                if (origen.getPotImpuesta() != null) {
                    destino.setPotMaxima(origen.getPotImpuesta());
                } else {
                    destino.setPotMaxima(origen.getPotDisponible());
                }
            }
            /** SUMA POTENCIAS MINIMAS DE LOS GRUPOS DISPONIBLES * */
            if (destino.getPotMinima() != null) {
                if (origen.getPotImpuesta() != null) {
                    destino.setPotMinima(new Double(destino.getPotMinima().doubleValue() + origen.getPotImpuesta().doubleValue()));
                } else {
                    if (origen.getPotMinima() != null) {
                        destino.setPotMinima(new Double(destino.getPotMinima().doubleValue() + origen.getPotMinima().doubleValue()));
                    }
                }
            } else {
                if (origen.getPotImpuesta() != null) {
                    // With no running minimum, imposed power starts it; otherwise the group's
                    // minimum does, if present.
                    destino.setPotMinima(origen.getPotImpuesta());
                } else {
                    if (origen.getPotMinima() != null) {
                        destino.setPotMinima(origen.getPotMinima());
                    }
                }
            }
            /** SUMA DE LA POTENCIA IMPUESTA DE LOS GRUPOS DISPONIBLES * */
            if (destino.getPotImpuesta() != null && origen.getPotImpuesta() != null) {
                // Imposed power totals only while every group has one. A missing value on either
                // side stores the group's value when exactly one group is counted, and null
                // otherwise. Once null with two or more groups, the total stays null.
                destino.setPotImpuesta(new Double(destino.getPotImpuesta().doubleValue() + origen.getPotImpuesta().doubleValue()));
            } else {
                if (destino.getNumGruposDisponibles() == 1) {
                    destino.setPotImpuesta(origen.getPotImpuesta());
                } else {
                    destino.setPotImpuesta(null);
                }
            }
            /** ASIGNAN VALORES DEL GRUPO MAESTRO DEL MODULO * */
            if (IsGroupMaster(type_module, origen)) {
                // Semibands of available turbogas groups are summed, unlike the R modules, which
                // copy the steam master's value.
                if (destino.getSemiBanda() != null && origen.getSemiBanda() != null) {
                    destino.setSemiBanda(new Double(destino.getSemiBanda().doubleValue() + origen.getSemiBanda().doubleValue()));
                } else {
                    if (origen.getSemiBanda() != null) {
                        destino.setSemiBanda(origen.getSemiBanda());
                    }
                }
            }
            lb_group_priority = false;
            if (origen.getOrden() != null && destino.getOrden() != null) {
                // Only a master turbogas with a lower orden, or a master with an orden when
                // destino has none, passes its orden, times and gradients to the module.
                if (origen.getOrden() < destino.getOrden() && IsGroupMaster(type_module, origen)) {
                    lb_group_priority = true;
                }
            } else if (origen.getOrden() != null && IsGroupMaster(type_module, origen)) {
                lb_group_priority = true;
            }
            if (lb_group_priority) {
                destino.setOrden(origen.getOrden());
            }
            if (origen.getTiempoAvv() != null && lb_group_priority) {
                destino.setTiempoAvv(origen.getTiempoAvv());
            }
            if (origen.getTiempoArr() != null && lb_group_priority) {
                destino.setTiempoArr(origen.getTiempoArr());
            }
            if (origen.getGradSal() != null && lb_group_priority) {
                destino.setGradSal(origen.getGradSal());
            }
            if (origen.getGradDis() != null && lb_group_priority) {
                destino.setGradDis(origen.getGradDis());
            }
        }
        if (IsGroupMaster(type_module, origen)) {
            // The master's motivation code is copied even when the master was unavailable, so the
            // module keeps the reason.
            destino.setCodMotivacion(origen.getCodMotivacion()); // CARGO LA MOTIVACION POR LA QUE EL MODULO ESTA INDISPONIBLE
        }
    }

    /**
     * Asigna al asetto si se encuentra disponible el grupo y le agrega en el tramo del asetto el id secuencial de elementos del grupo disponible.
     * 
     * @param destino
     *            Tramo del m&oacute;dulo .
     * @param origen
     *            Tramo del grupo .
     * @throws CenBusinessRuleException
     */
    private static boolean setTypeGroupAvailable(CenOpeProcaTramosData destino, CenOpeProcaTramosData origen) throws CenBusinessRuleException {
        // Returns true for turbogas or steam groups and raises the matching per-type flag on
        // destino. Any other group type returns false, so the callers skip it entirely. A null
        // group type throws NullPointerException.
        boolean lb_return = true;
        if (origen.getTipoGrupo().equals(CenOpeShared.getGroupTypeTurbogas())) {
            destino.setDisponibilidadTurbogas(true);
        } else if (origen.getTipoGrupo().equals(CenOpeShared.getGroupTypeVapor())) {
            destino.setDisponibilidadVapor(true);
        } else {
            lb_return = false;
        }
        if (lb_return) {
            // Records the group's sequential element id on the module tramo.
            destino.introGrupoDisponible(origen.getIdSecuencialElementos());
        }
        return lb_return;
    }

    /**
     * Verifica si el grupo es el maestro , de esto depende que variables del tramo del grupo se asignan al tramo del m&oacute;dulo .
     * 
     * @param type_module
     *            Tipo de m&oacute;dulo .
     * @param origen
     *            Tramo del grupo .
     * @return boolean
     * @throws CenBusinessRuleException
     */
    private static boolean IsGroupMaster(String type_module, CenOpeProcaTramosData origen) throws CenBusinessRuleException {
        // Returns false for any module type outside the five handled, so no group is master there:
        // semiband, orden and motivation are then never copied.
        boolean lb_master = false;
        if (type_module.equals(CenOpeShared.getTipoModuloR2TG()) || type_module.equals(CenOpeShared.getTipoModuloR1TG())) {
            // En los m&oacute;dulos Resto el maestro es la turbina de vapor
            if (origen.getTipoGrupo().equals(CenOpeShared.getGroupTypeVapor())) {
                lb_master = true;
            }
        } else if (type_module.equals(CenOpeShared.getTipoModuloCC2TG()) || type_module.equals(CenOpeShared.getTipoModuloCC2TV())
                || type_module.equals(CenOpeShared.getTipoModuloCC1TG())) {
            // En los m&oacute;dulos de ciclo combinado el maestro es el turbogas
            if (origen.getTipoGrupo().equals(CenOpeShared.getGroupTypeTurbogas())) {
                lb_master = true;
            }
        }
        return lb_master;
    }

    /**
     * Establece los valores importantes a nivel de tramo para el m&oacute;dulo tipo R2TG .
     * 
     * @param arTramosAssetto
     * @param numGruposAssetto
     *            N&uacute;mero de grupos por asetto .
     * @param GVR1
     *            Valor grado de variabilidad de ranura tipo 1.
     * @param GVR2
     *            Valor grado de variabilidad de ranura tipo 2.
     * @throws CenBusinessRuleException
     */
    private static void setFinalValuesModuleR2TG(ArrayList arTramosAssetto, int numGruposAssetto, double GVR1, double GVR2, Connection conn,
            ResourceBundle errorBundle) throws CenBusinessRuleException {
        double GVR = 0;
        int GVRmode = 0;
        // Each entry is the module tramo of one asetto, already filled by setTramoValuesModule.
        for (int i = 0; i < arTramosAssetto.size(); i++) {
            CenOpeProcaTramosData tramo = (CenOpeProcaTramosData) arTramosAssetto.get(i);
            // In R modules the UP counts as available when at least one of the turbogas or steam
            // flags is set. The combined-cycle finalisers require both.
            if (!tramo.getDisponibilidadTurbogas() && !tramo.getDisponibilidadVapor()) {
                tramo.setDisponibilidadUP(_NOT_AVAILABLE);
            } else {
                tramo.setDisponibilidadUP(_AVAILABLE);
            }
            /** SI LA CANTIDAD DE GRUPOS DISPONIBLES ES MENOR A LA REQUERIDA, ASETTO INDISPONIBLE * */
            if (tramo.getNumGruposDisponibles() < numGruposAssetto) {
                // Fewer available groups than the asetto needs marks the tramo unavailable and
                // zeroes power, gradients, TCA limits and times. Example: numGruposAssetto 2 with
                // one available group ends with maximum 0.
                tramo.setDisponibilidad(_NOT_AVAILABLE);
                tramo.setDisponibilidadAssetto(_NOT_AVAILABLE);
                tramo.setPotMaxima(new Double(0));
                tramo.setPotMinima(new Double(0));
                tramo.setPotImpuesta(new Double(0));
                tramo.setGradDis(new Double(0));
                tramo.setGradSal(new Double(0));
                tramo.setTcaDw(new Double(0));
                tramo.setTcaUp(new Double(0));
                tramo.setTiempoArr(new Long(0));
                tramo.setTiempoAvv(new Long(0));
            } else {
                /** AJUSTE DE LA POTENCIA INDICADA ******************** */
                // Exige que el tramo tenga potencia minima
                tramo.getPotMinima().doubleValue();
                /* Se obtiene el valor del GVRmode y su valor */
                GVRmode = getModeGVRmoduleR2TG(tramo.getIdSecDisposition(), numGruposAssetto, conn, errorBundle);
                // The mode stored here (0, 1 or 2) is what actualizaGVRPotMinima later reads to
                // decide whether GVR1, GVR2 or nothing is added to minimum power. It costs
                // database lookups for every tramo that reaches this branch.
                tramo.setGVRmode(GVRmode);
                if (GVRmode == 1) {
                    GVR = GVR1;
                } else if (GVRmode == 2) {
                    GVR = GVR2;
                } else {
                    GVR = 0;
                }
                /** SI LA CANTIDAD DE GRUPOS DISPONIBLES ES IGUAL A LA REQUERIDA SE SETEA LOS LIMITES DE Tca , ASETTO DISPONIBLE O DISPARABLE * */
                if (tramo.getNumGruposDisponibles() == numGruposAssetto) {
                    // With exactly the required number of groups, TcaDw is zeroed and the asetto
                    // is available. With more groups, the asetto is available and TcaDw keeps its
                    // value.
                    tramo.setTcaDw(new Double(0));
                    tramo.setDisponibilidadAssetto(_AVAILABLE);
                }
                /** SI LA CANTIDAD DE GRUPOS DISPONIBLES ES MAYOR A LA REQUERIDA, ASETTO DISPONIBLE * */
                if (tramo.getNumGruposDisponibles() > numGruposAssetto) {
                    tramo.setDisponibilidadAssetto(_AVAILABLE);
                }
                // Both unadjusted module GVR values are stored; actualizaGVRPotMinima later
                // overwrites them with the reduced values.
                tramo.setNumGVR1(new Double(GVR1));
                tramo.setNumGVR2(new Double(GVR2));
            }
        }
    }

    /**
     * Establece los valores importantes a nivel de tramo para el m&oacute;dulo tipo R1TG .
     * 
     * @param arTramosAssetto
     * @param numGruposAssetto
     *            N&uacute;mero de grupos por asetto .
     * @param GVR1
     *            Valor grado de variabilidad de ranura tipo 1.
     * @throws CenBusinessRuleException
     */
    private static void setFinalValuesModuleR1TG(ArrayList arTramosAssetto, int numGruposAssetto, double GVR1, Connection conn, ResourceBundle errorBundle)
            throws CenBusinessRuleException {
        double GVR = 0;
        int GVRmode = 0;
        for (int i = 0; i < arTramosAssetto.size(); i++) {
            CenOpeProcaTramosData tramo = (CenOpeProcaTramosData) arTramosAssetto.get(i);
            // Same UP rule as R2TG: either turbogas or steam availability is enough.
            if (!tramo.getDisponibilidadTurbogas() && !tramo.getDisponibilidadVapor()) {
                tramo.setDisponibilidadUP(_NOT_AVAILABLE);
            } else {
                tramo.setDisponibilidadUP(_AVAILABLE);
            }
            /** SI LA CANTIDAD DE GRUPOS DISPONIBLES ES MENOR A LA REQUERIDA, ASETTO INDISPONIBLE * */
            if (tramo.getNumGruposDisponibles() < numGruposAssetto) {
                // Too few available groups: the tramo and the asetto are unavailable, and all
                // limits and times are zeroed.
                tramo.setDisponibilidad(_NOT_AVAILABLE);
                tramo.setDisponibilidadAssetto(_NOT_AVAILABLE);
                tramo.setPotMaxima(new Double(0));
                tramo.setPotMinima(new Double(0));
                tramo.setPotImpuesta(new Double(0));
                tramo.setGradDis(new Double(0));
                tramo.setGradSal(new Double(0));
                tramo.setTcaDw(new Double(0));
                tramo.setTcaUp(new Double(0));
                tramo.setTiempoArr(new Long(0));
                tramo.setTiempoAvv(new Long(0));
            } else {
                /** AJUSTE DE LA POTENCIA INDICADA ******************** */
                // Exige que el tramo tenga potencia minima
                tramo.getPotMinima().doubleValue();
                /* Se obtiene el valor del GVRmode y su valor */
                GVRmode = getModeGVRmoduleR1TG(tramo.getIdSecDisposition(), conn, errorBundle);
                // R1TG modes are only 0 or 1, because getModeGVRmoduleR1TG never returns 2.
                tramo.setGVRmode(GVRmode);
                if (GVRmode == 1)
                    GVR = GVR1;
                else
                    GVR = 0;
                /** SI LA CANTIDAD DE GRUPOS DISPONIBLES ES IGUAL A LA REQUERIDA SE SETEA LOS LIMITES DE Tca , ASETTO DISPONIBLE O DISPARABLE * */
                if (tramo.getNumGruposDisponibles() == numGruposAssetto) {
                    // Exactly the required groups also zero TcaDw; more groups only mark the
                    // asetto available.
                    tramo.setTcaDw(new Double(0));
                    tramo.setDisponibilidadAssetto(_AVAILABLE);
                }
                /** SI LA CANTIDAD DE GRUPOS DISPONIBLES ES MAYOR A LA REQUERIDA, ASETTO DISPONIBLE * */
                if (tramo.getNumGruposDisponibles() > numGruposAssetto) {
                    tramo.setDisponibilidadAssetto(_AVAILABLE);
                }
                // Only NumGVR1 is stored here; NumGVR2 keeps whatever the tramo already had.
                tramo.setNumGVR1(new Double(GVR1));
            }
        }
    }

    /**
     * Establece los valores importantes a nivel de tramo para el m&oacute;dulo tipo CC2TG .
     * 
     * @param arTramosAssetto
     * @param numGruposAssetto
     *            N&uacute;mero de grupos por asetto .
     */
    private static void setFinalValuesModuleCC2TG(ArrayList arTramosAssetto, int numGruposAssetto) {
        // Share of the steam turbine's totals that counts toward the module: 1 or 0.5, chosen per
        // tramo below.
        double alfa = 0;
        for (int i = 0; i < arTramosAssetto.size(); i++) {
            CenOpeProcaTramosData tramo = (CenOpeProcaTramosData) arTramosAssetto.get(i);
            // Combined-cycle UP availability needs both a turbogas and a steam group available.
            if (tramo.getDisponibilidadTurbogas() && tramo.getDisponibilidadVapor()) {
                tramo.setDisponibilidadUP(_AVAILABLE);
            } else {
                tramo.setDisponibilidadUP(_NOT_AVAILABLE);
            }
            /** SI LA CANTIDAD DE GRUPOS DISPONIBLES ES MENOR A LA REQUERIDA, ASETTO INDISPONIBLE * */
            if (tramo.getNumGruposDisponibles() < numGruposAssetto) {
                // Too few available groups: everything is zeroed as in the R finalisers, and none
                // of the TG or TV combination runs.
                tramo.setDisponibilidad(_NOT_AVAILABLE);
                tramo.setDisponibilidadAssetto(_NOT_AVAILABLE);
                tramo.setPotMaxima(new Double(0));
                tramo.setPotMinima(new Double(0));
                tramo.setPotImpuesta(new Double(0));
                tramo.setGradDis(new Double(0));
                tramo.setGradSal(new Double(0));
                tramo.setTcaDw(new Double(0));
                tramo.setTcaUp(new Double(0));
                tramo.setTiempoArr(new Long(0));
                tramo.setTiempoAvv(new Long(0));
            } else {
                /** SI LA CANTIDAD DE GRUPOS DISPONIBLES ES IGUAL A LA REQUERIDA SE SETEA LOS LIMITES DE Tca * */
                if (tramo.getNumGruposDisponibles() == numGruposAssetto) {
                    // TcaDw is zeroed only when the available count equals the requirement
                    // exactly.
                    tramo.setTcaDw(new Double(0));
                }
                if (tramo.getNumGruposDisponibles() == numGruposAssetto) {
                    // The steam turbine counts fully when the available groups match the
                    // requirement, and at half when there are more. Example: TG maximum 200 and TV
                    // maximum 100 give 300 in the first case and 250 in the second.
                    alfa = 1;
                } else {
                    alfa = 0.5;
                }
                /** SI LA CANTIDAD DE GRUPOS DISPONIBLES ES MAYOR O IGUAL A LA REQUERIDA, ASETTO DISPONIBLE * */
                tramo.setDisponibilidadAssetto(_AVAILABLE);
                if (tramo.getPotMaximaTG() == null) {
                    // Null per-type totals become 0, so the sums below cannot fail on unboxing and
                    // a missing turbine type adds nothing.
                    tramo.setPotMaximaTG(new Double(0));
                }
                if (tramo.getPotMaximaTV() == null) {
                    tramo.setPotMaximaTV(new Double(0));
                }
                if (tramo.getPotMinimaTG() == null) {
                    tramo.setPotMinimaTG(new Double(0));
                }
                if (tramo.getPotMinimaTV() == null) {
                    tramo.setPotMinimaTV(new Double(0));
                }
                // Module limits are turbogas plus alfa times steam, for both maximum and minimum.
                tramo.setPotMaxima(new Double(tramo.getPotMaximaTG().doubleValue() + alfa * tramo.getPotMaximaTV().doubleValue()));
                tramo.setPotMinima(new Double(tramo.getPotMinimaTG().doubleValue() + alfa * tramo.getPotMinimaTV().doubleValue()));
                // The margin multiplier is at least 1, or the number of groups with imposed power
                // if that is larger.
                int k = 1;
                if (k < tramo.getNumGruposPotImpuesta())
                    k = tramo.getNumGruposPotImpuesta();
                if (tramo.getPotMinima() >= tramo.getPotMaxima()) {
                    // Minimum power is kept strictly below maximum. Example: maximum 250, minimum
                    // 260 and k = 3 give minimum 249.7.
                    tramo.setPotMinima(new Double(tramo.getPotMaxima().doubleValue() - k * _CERO_COMA_UNO));
                }
                if (tramo.getPotImpuestaTG() != null && tramo.getPotImpuestaTV() != null) {
                    // Combined only when both per-type imposed totals exist. Otherwise PotImpuesta
                    // keeps its earlier value, since the CC2TG aggregator never writes it.
                    tramo.setPotImpuesta(new Double(tramo.getPotImpuestaTG().doubleValue() + alfa * tramo.getPotImpuestaTV().doubleValue()));
                }
            }
        }
    }

    /**
     * Establece los valores importantes a nivel de tramo para los m&oacute;dulo tipo CC2TV y CC1TG .
     * 
     * @param arTramosAssetto
     * @param numGruposAssetto
     *            N&uacute;mero de grupos por asetto .
     */
    private static void setFinalValuesModuleCC1TG_TV(ArrayList arTramosAssetto, int numGruposAssetto) {
        for (int i = 0; i < arTramosAssetto.size(); i++) {
            CenOpeProcaTramosData tramo = (CenOpeProcaTramosData) arTramosAssetto.get(i);
            // CC1TG and CC2TV need both turbine types available for the UP.
            if (tramo.getDisponibilidadTurbogas() && tramo.getDisponibilidadVapor()) {
                tramo.setDisponibilidadUP(_AVAILABLE);
            } else {
                tramo.setDisponibilidadUP(_NOT_AVAILABLE);
            }
            // Asetto availability follows UP availability directly; the group count only affects
            // TcaUp below.
            tramo.setDisponibilidadAssetto(tramo.getDisponibilidadUP());
            /** SI EL ASETTO NO ESTA DISPONIBLE SE ANULAN SUS VALORES * */
            if (tramo.getDisponibilidadAssetto() == _NOT_AVAILABLE) {
                // An unavailable asetto also gets its semiband zeroed, unlike the other
                // finalisers.
                tramo.setDisponibilidad(_NOT_AVAILABLE);
                tramo.setDisponibilidadAssetto(_NOT_AVAILABLE);
                tramo.setPotMaxima(new Double(0));
                tramo.setPotMinima(new Double(0));
                tramo.setPotImpuesta(new Double(0));
                tramo.setSemiBanda(new Double(0));
                tramo.setGradDis(new Double(0));
                tramo.setGradSal(new Double(0));
                tramo.setTcaDw(new Double(0));
                tramo.setTcaUp(new Double(0));
                tramo.setTiempoArr(new Long(0));
                tramo.setTiempoAvv(new Long(0));
            } else {
                // Available asetto: the same margin rule keeps minimum power below maximum, with k
                // at least 1. Both values are unboxed, so they must be non-null here.
                int k = 1;
                if (k < tramo.getNumGruposPotImpuesta())
                    k = tramo.getNumGruposPotImpuesta();
                if (tramo.getPotMinima() >= tramo.getPotMaxima()) {
                    tramo.setPotMinima(new Double(tramo.getPotMaxima().doubleValue() - k * _CERO_COMA_UNO));
                }
            }
            // TcaDw is zeroed for every tramo of these modules, available or not. TcaUp is zeroed
            // whenever fewer groups than required are available.
            tramo.setTcaDw(new Double(0));
            if (tramo.getNumGruposDisponibles() < numGruposAssetto) {
                tramo.setTcaUp(new Double(0));
            }
        }
    }

    /**
     * Obtiene el GVR del modulo tipo R2TG
     * 
     * 
     */
    private static double getValueGVRmoduleR2TG(Long idSecDisposion, int numGruposAssetto, double GVR1, double GVR2, Connection conn, ResourceBundle errorBundle)
            throws CenBusinessRuleException {
        double GVR = 0;
        List lstDispElems = null;
        StringBuffer strWhere = new StringBuffer(_INITIAL_SIZE);
        CenopeDispositionElem pCenopeDispositionElem = null;
        int iTGCombinated = 0;
        int iTGIsolata = 0;
        int iTVCombinated = 0;
        int iTVIsolata = 0;
        boolean lb_combinated = false;
        String strModo = null;
        String strTypeGroup = null;
        double NUM_GROUPS = 0;
        /* Get Values from Table */
        strWhere.append(_ID_SEC_DISPOSITION);
        strWhere.append(_IGUAL);
        strWhere.append(idSecDisposion.longValue());
        try {
            lstDispElems = CenopeDispositionElem.search(conn, strWhere.toString(), "");
            NUM_GROUPS = lstDispElems.size();
            for (int i = 0; i < NUM_GROUPS; i++) {
                pCenopeDispositionElem = (CenopeDispositionElem) lstDispElems.get(i);
                strModo = pCenopeDispositionElem.getModality();
                strTypeGroup = getValueCharacteristic(CenOpeShared.getTipoRestoTipoGrupo(), pCenopeDispositionElem.getIdSecuencialElementos(), conn, errorBundle);
                if (strModo.equals(CenOpeShared.getAssetoModalityCom()))
                    lb_combinated = true;
                else
                    lb_combinated = false;
                if (strTypeGroup.equals(CenOpeShared.getGroupTypeVapor()))
                    if (lb_combinated)
                        iTVCombinated++;
                    else
                        iTVIsolata++;
                else if (strTypeGroup.equals(CenOpeShared.getGroupTypeTurbogas()))
                    if (lb_combinated)
                        iTGCombinated++;
                    else
                        iTGIsolata++;
            }
            if ((iTVCombinated == 0 && iTGCombinated == 0 && ((iTVIsolata + iTGIsolata) > 0)) || numGruposAssetto == _UNO) {
                // turbinas sin modo combinado
                GVR = 0;
            } else if (new BigDecimal(NUM_GROUPS).intValue() == _DOS && iTVCombinated == _UNO && iTGCombinated == _UNO
                    || new BigDecimal(NUM_GROUPS).intValue() == 3 && iTVCombinated == _UNO && iTGCombinated == _UNO && iTGIsolata == _UNO
                    || numGruposAssetto == _DOS && (iTVCombinated + iTGCombinated) >= _DOS) {
                GVR = GVR1;
            } else if (numGruposAssetto == 3 && new BigDecimal(NUM_GROUPS).intValue() == 3 && iTVCombinated == _UNO && iTGCombinated == _DOS) {
                GVR = GVR2;
            }
            return GVR;
        } catch (SQLException e) {
            String strAction = _SELECT;
            final String KEY = _CANT_MAKE_ACTION_IN_TABLE;
            String MESSAGE = String_helper.format(((CenResourceBundle) errorBundle).getString(_CANT_MAKE_ACTION_IN_TABLE),
                    ((CenResourceBundle) errorBundle).getString(strAction), _TABLE_NAME_DISP);
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _CANT_MAKE_ACTION_IN_TABLE, MESSAGE);
        }
    }

    /**
     * Obtiene el GVR del modo del modulo tipo R2TG
     * 
     * 
     */
    private static int getModeGVRmoduleR2TG(Long idSecDisposion, int numGruposAssetto, Connection conn, ResourceBundle errorBundle)
            throws CenBusinessRuleException {
        // Returns the GVR mode of an R2TG asetto: 0 for no GVR, 1 for GVR1, 2 for GVR2. It decides
        // from how many turbogas and steam elements of the disposition run in combined or isolated
        // modality.
        int GVR = 0;
        List lstDispElems = null;
        StringBuffer strWhere = new StringBuffer(_INITIAL_SIZE);
        CenopeDispositionElem pCenopeDispositionElem = null;
        int iTGCombinated = 0;
        int iTGIsolata = 0;
        int iTVCombinated = 0;
        int iTVIsolata = 0;
        boolean lb_combinated = false;
        String strModo = null;
        String strTypeGroup = null;
        double NUM_GROUPS = 0;
        /* Get Values from Table */
        strWhere.append(_ID_SEC_DISPOSITION);
        // Builds the filter "ID_SEC_DISPOSITION = <id>"; a null id throws NullPointerException.
        strWhere.append(_IGUAL);
        strWhere.append(idSecDisposion.longValue());
        try {
            // Every element of the disposition is loaded, and NUM_GROUPS holds their count as a
            // double.
            lstDispElems = CenopeDispositionElem.search(conn, strWhere.toString(), "");
            NUM_GROUPS = lstDispElems.size();
            for (int i = 0; i < NUM_GROUPS; i++) {
                pCenopeDispositionElem = (CenopeDispositionElem) lstDispElems.get(i);
                strModo = pCenopeDispositionElem.getModality();
                // Each element's group type costs two lookups: the element's inventory id, then
                // its technical characteristic. A missing characteristic throws
                // CenBusinessRuleException and aborts the whole calculation.
                strTypeGroup = getValueCharacteristic(CenOpeShared.getTipoRestoTipoGrupo(), pCenopeDispositionElem.getIdSecuencialElementos(), conn, errorBundle);
                // Only the combined modality constant counts as combined; any other modality
                // counts as isolated.
                if (strModo.equals(CenOpeShared.getAssetoModalityCom()))
                    lb_combinated = true;
                else
                    lb_combinated = false;
                // Elements whose type is neither steam nor turbogas are not counted in any bucket
                // but still count in NUM_GROUPS.
                if (strTypeGroup.equals(CenOpeShared.getGroupTypeVapor()))
                    if (lb_combinated)
                        iTVCombinated++;
                    else
                        iTVIsolata++;
                else if (strTypeGroup.equals(CenOpeShared.getGroupTypeTurbogas()))
                    if (lb_combinated)
                        iTGCombinated++;
                    else
                        iTGIsolata++;
            }
            // Mode 0 when all counted elements are isolated, or when the asetto needs only one
            // group. An empty disposition does not meet the first test, because its isolated sum
            // is 0.
            if ((iTVCombinated == 0 && iTGCombinated == 0 && ((iTVIsolata + iTGIsolata) > 0)) || numGruposAssetto == _UNO) {
                // turbinas sin modo combinado
                GVR = 0;
            } else if (new BigDecimal(NUM_GROUPS).intValue() == _DOS && iTVCombinated == _UNO && iTGCombinated == _UNO
                    || new BigDecimal(NUM_GROUPS).intValue() == 3 && iTVCombinated == _UNO && iTGCombinated == _UNO && iTGIsolata == _UNO
                    || numGruposAssetto == _DOS && (iTVCombinated + iTGCombinated) >= _DOS) {
                // Mode 1 covers three layouts: exactly two elements, one steam and one turbogas,
                // both combined; three elements where one turbogas is isolated; or an asetto
                // needing two groups with at least two combined elements. BigDecimal only turns
                // the double count into an int.
                GVR = 1;
            } else if (numGruposAssetto == 3 && new BigDecimal(NUM_GROUPS).intValue() == 3 && iTVCombinated == _UNO && iTGCombinated == _DOS) {
                // Mode 2 only for three required groups and three elements: one combined steam and
                // two combined turbogas. Example: with numGruposAssetto 3 and that layout, every
                // mode-1 test fails and mode 2 is chosen. Any other layout stays at 0.
                GVR = 2;
            }
            return GVR;
        } catch (SQLException e) {
            // A database error becomes a CenBusinessRuleException whose localized message names
            // the disposition table. errorBundle must be a CenResourceBundle, or the cast fails.
            String strAction = _SELECT;
            final String KEY = _CANT_MAKE_ACTION_IN_TABLE;
            String MESSAGE = String_helper.format(((CenResourceBundle) errorBundle).getString(_CANT_MAKE_ACTION_IN_TABLE),
                    ((CenResourceBundle) errorBundle).getString(strAction), _TABLE_NAME_DISP);
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _CANT_MAKE_ACTION_IN_TABLE, MESSAGE);
        }
    }

    /**
     * Obtiene el GVR del modulo tipo R1TG
     * 
     * 
     */
    private static double getValueGVRmoduleR1TG(Long idSecDisposion, double GVR1, Connection conn, ResourceBundle errorBundle)
            throws CenBusinessRuleException {
        double GVR = 0;
        List lstDispElems = null;
        StringBuffer strWhere = new StringBuffer(_INITIAL_SIZE);
        CenopeDispositionElem pCenopeDispositionElem = null;
        int iTGCombinated = 0;
        int iTGIsolata = 0;
        int iTVCombinated = 0;
        int iTVIsolata = 0;
        boolean lb_combinated = false;
        String strModo = null;
        String strTypeGroup = null;
        double NUM_GROUPS = 0;
        /* Get Values from Table */
        strWhere.append(_ID_SEC_DISPOSITION);
        strWhere.append(_IGUAL);
        strWhere.append(idSecDisposion.longValue());
        try {
            lstDispElems = CenopeDispositionElem.search(conn, strWhere.toString(), "");
            NUM_GROUPS = lstDispElems.size();
            for (int i = 0; i < NUM_GROUPS; i++) {
                pCenopeDispositionElem = (CenopeDispositionElem) lstDispElems.get(i);
                strModo = pCenopeDispositionElem.getModality();
                strTypeGroup = getValueCharacteristic(CenOpeShared.getTipoRestoTipoGrupo(), pCenopeDispositionElem.getIdSecuencialElementos(), conn, errorBundle);
                if (strModo.equals(CenOpeShared.getAssetoModalityCom()))
                    lb_combinated = true;
                else
                    lb_combinated = false;
                if (strTypeGroup.equals(CenOpeShared.getGroupTypeVapor()))
                    if (lb_combinated)
                        iTVCombinated++;
                    else
                        iTVIsolata++;
                else if (strTypeGroup.equals(CenOpeShared.getGroupTypeTurbogas()))
                    if (lb_combinated)
                        iTGCombinated++;
                    else
                        iTGIsolata++;
            }
            if ((iTVCombinated == 0 && iTGCombinated == 0 && ((iTVIsolata + iTGIsolata) > 0))) {
                // turbinas sin modo combinado
                GVR = 0;
            } else if (new BigDecimal(NUM_GROUPS).intValue() == _DOS && iTVCombinated == _UNO && iTGCombinated == _UNO) {
                GVR = GVR1;
            }
            return GVR;
        } catch (SQLException e) {
            String strAction = _SELECT;
            final String KEY = _CANT_MAKE_ACTION_IN_TABLE;
            String MESSAGE = String_helper.format(((CenResourceBundle) errorBundle).getString(_CANT_MAKE_ACTION_IN_TABLE),
                    ((CenResourceBundle) errorBundle).getString(strAction), _TABLE_NAME_DISP);
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _CANT_MAKE_ACTION_IN_TABLE, MESSAGE);
        }
    }

    /**
     * Obtiene el GVR Modo del modulo tipo R1TG
     * 
     * 
     */
    private static int getModeGVRmoduleR1TG(Long idSecDisposion, Connection conn, ResourceBundle errorBundle) throws CenBusinessRuleException {
        // Returns the GVR mode of an R1TG asetto, either 0 or 1, using the same per-element
        // counting as the R2TG version.
        int GVR = 0;
        List lstDispElems = null;
        StringBuffer strWhere = new StringBuffer(_INITIAL_SIZE);
        CenopeDispositionElem pCenopeDispositionElem = null;
        int iTGCombinated = 0;
        int iTGIsolata = 0;
        int iTVCombinated = 0;
        int iTVIsolata = 0;
        boolean lb_combinated = false;
        String strModo = null;
        String strTypeGroup = null;
        double NUM_GROUPS = 0;
        /* Get Values from Table */
        strWhere.append(_ID_SEC_DISPOSITION);
        strWhere.append(_IGUAL);
        strWhere.append(idSecDisposion.longValue());
        try {
            // Loads every element of the disposition; the group type of each is resolved through
            // getValueCharacteristic.
            lstDispElems = CenopeDispositionElem.search(conn, strWhere.toString(), "");
            NUM_GROUPS = lstDispElems.size();
            for (int i = 0; i < NUM_GROUPS; i++) {
                pCenopeDispositionElem = (CenopeDispositionElem) lstDispElems.get(i);
                strModo = pCenopeDispositionElem.getModality();
                strTypeGroup = getValueCharacteristic(CenOpeShared.getTipoRestoTipoGrupo(), pCenopeDispositionElem.getIdSecuencialElementos(), conn, errorBundle);
                if (strModo.equals(CenOpeShared.getAssetoModalityCom()))
                    lb_combinated = true;
                else
                    lb_combinated = false;
                if (strTypeGroup.equals(CenOpeShared.getGroupTypeVapor()))
                    if (lb_combinated)
                        iTVCombinated++;
                    else
                        iTVIsolata++;
                else if (strTypeGroup.equals(CenOpeShared.getGroupTypeTurbogas()))
                    if (lb_combinated)
                        iTGCombinated++;
                    else
                        iTGIsolata++;
            }
            // Mode 0 when every counted element runs isolated. Unlike R2TG, the required group
            // count plays no part.
            if ((iTVCombinated == 0 && iTGCombinated == 0 && ((iTVIsolata + iTGIsolata) > 0))) {
                // turbinas sin modo combinado
                GVR = 0;
            } else if (new BigDecimal(NUM_GROUPS).intValue() == _DOS && iTVCombinated == _UNO && iTGCombinated == _UNO) {
                // Mode 1 only for exactly two elements, one steam and one turbogas, both combined.
                // Any other layout, including an empty disposition, returns 0.
                GVR = 1;
            }
            return GVR;
        } catch (SQLException e) {
            // SQL failures become a CenBusinessRuleException with a message from the error bundle
            // that names the disposition table.
            String strAction = _SELECT;
            final String KEY = _CANT_MAKE_ACTION_IN_TABLE;
            String MESSAGE = String_helper.format(((CenResourceBundle) errorBundle).getString(_CANT_MAKE_ACTION_IN_TABLE),
                    ((CenResourceBundle) errorBundle).getString(strAction), _TABLE_NAME_DISP);
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _CANT_MAKE_ACTION_IN_TABLE, MESSAGE);
        }
    }

    /**
     * M&eacute;todo para obtener la caracter&iacute;stica t&eacute;cnica de un elemento del m&oacute;dulo .
     * 
     * @param id_tipo_resto
     * @param id_sec_elementos
     * @param conn
     * @param errorBundle
     * @return
     */
    private static String getValueCharacteristic(String id_tipo_resto, long id_sec_elementos, Connection conn, ResourceBundle errorBundle)
            throws CenBusinessRuleException {
        // Resolves the element to its inventory id, then reads the characteristic value for that
        // inventory id and characteristic type.
        StringBuffer str_sql = new StringBuffer(_INITIAL_SIZE);
        long id_sec_inventario = 0; // Se llena en el metodo getIdSecInventario()
        /* Se obtiene el Id Secuencial de Inventario de la tabla CENBDE_ELEMENTOS */
        id_sec_inventario = getIdSecInventario(id_sec_elementos, conn, errorBundle);
        List vSearch = null;
        CenbdeValorCaracTipo pCenbdeValorCaracTipo = null;
        CenbdeValorCaracLarga pCenbdeValorCaracLarga = null;
        str_sql.append(_ID_SECUENCIAL_INVENTARIO);
        str_sql.append(_IGUAL);
        // If the element was not found, the inventory id is 0 and the filter uses 0.
        str_sql.append(id_sec_inventario);
        str_sql.append(_AND);
        str_sql.append(_ID_TIPO_RESTO);
        str_sql.append(_IGUAL);
        str_sql.append(id_tipo_resto);
        try {
            // The value table for type values is searched first and the long-value table second,
            // both with the same filter. In each, the first row returned wins.
            vSearch = CenbdeValorCaracTipo.search(conn, str_sql.toString(), "");
            if (vSearch.size() > 0) {
                pCenbdeValorCaracTipo = (CenbdeValorCaracTipo) vSearch.get(0);
                return pCenbdeValorCaracTipo.getValorCaracteristica();
            } else {
                vSearch = CenbdeValorCaracLarga.search(conn, str_sql.toString(), "");
                if (vSearch.size() > 0) {
                    pCenbdeValorCaracLarga = (CenbdeValorCaracLarga) vSearch.get(0);
                    return pCenbdeValorCaracLarga.getValorCaracteristica();
                } else {
                    // Neither table has a value: the condition is traced to the log and thrown, so
                    // the GVR mode lookup fails instead of returning a default.
                    String MESSAGE = "NO HAY CONFIGURADO NINGUN VALOR CONFIGURADO PARA LA CARACTERISTICA T\u00c9CNICA CON ID_TIPO_RESTO = " + id_tipo_resto
                            + " Y ID_SECUENCIAL_INVENTARIO = " + id_sec_inventario;
                    Log.getInstance().trace(MESSAGE);
                    throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, MESSAGE, MESSAGE);
                }
            }
        } catch (SQLException e) {
            // The error message for a failed query names the characteristic table, whichever of
            // the two searches failed.
            String strAction = _SELECT;
            final String KEY = _CANT_MAKE_ACTION_IN_TABLE;
            String MESSAGE = String_helper.format(((CenResourceBundle) errorBundle).getString(_CANT_MAKE_ACTION_IN_TABLE),
                    ((CenResourceBundle) errorBundle).getString(strAction), _TABLE_NAME_RESTO);
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _CANT_MAKE_ACTION_IN_TABLE, MESSAGE);
        }
    }

    /**
     * M&eacute;todo para obtener el Id Secuencial de Inventario de la tabla CENBDE_ELEMENTOS
     * 
     * @param id_sec_elementos
     * @param conn
     * @param errorBundle
     * @return
     * @throws CenBusinessRuleException
     */
    private static long getIdSecInventario(long id_sec_elementos, Connection conn, ResourceBundle errorBundle) throws CenBusinessRuleException {
        // Returns the inventory id of the element, or 0 when no row matches.
        List vSearch = null;
        StringBuffer strWhere = new StringBuffer(_INITIAL_SIZE);
        CenbdeElementos pCenbdeElementos = null;
        long id_sec_inventario = 0;
        strWhere.append(_ID_SECUENCIAL_ELEMENTOS);
        strWhere.append(_IGUAL);
        strWhere.append(id_sec_elementos);
        try {
            vSearch = CenbdeElementos.search(conn, strWhere.toString(), "");
            // Only the first matching row is used.
            if (vSearch.size() > 0) {
                pCenbdeElementos = (CenbdeElementos) vSearch.get(0);
                id_sec_inventario = pCenbdeElementos.getIdSecuencialInventario();
            }
            return id_sec_inventario;
        } catch (SQLException e) {
            // A database error is turned into a CenBusinessRuleException naming the elements
            // table.
            String strAction = _SELECT;
            final String KEY = _CANT_MAKE_ACTION_IN_TABLE;
            String MESSAGE = String_helper.format(((CenResourceBundle) errorBundle).getString(_CANT_MAKE_ACTION_IN_TABLE),
                    ((CenResourceBundle) errorBundle).getString(strAction), _TABLE_NAME_ELEMENTOS);
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _CANT_MAKE_ACTION_IN_TABLE, MESSAGE);
        }
    }

    /**
     * Ajusta los valores GVR1 y GVR2 de cada tramo para que la potencia m&iacute;nima incrementada no supere la m&aacute;xima, y despu&eacute;s suma el GVR
     * correspondiente a la potencia m&iacute;nima del tramo en cada asetto.
     * 
     * @param arAsetosUP
     *            Asettos de la UP
     * @param htAsetoUPTramos
     *            Tramos de cada asetto por nombre de asetto
     * @param GVR1modulo
     *            Valor GVR1 del m&oacute;dulo
     * @param GVR2modulo
     *            Valor GVR2 del m&oacute;dulo
     * @param codTipoModulo
     *            Tipo de m&oacute;dulo
     **/
    public static void actualizaGVRPotMinima(ArrayList arAsetosUP, Hashtable htAsetoUPTramos, double GVR1modulo, double GVR2modulo, String codTipoModulo)
            throws CenBusinessRuleException {
        // The first asetto fixes how many tramo positions are processed. Every asetto must have a
        // tramo list under its name at least that long, and tramo i of each asetto is treated as
        // the same position. An empty asetto list throws IndexOutOfBoundsException.
        CenOpeProcaData.AssettoUP asetoUPini = (CenOpeProcaData.AssettoUP) arAsetosUP.get(0);
        ArrayList arAsetoUPTramosIni = (ArrayList) htAsetoUPTramos.get(asetoUPini.getNomAssetto());
        // Recorre todos los tramos
        for (int iAsetoTramo = 0; iAsetoTramo < arAsetoUPTramosIni.size(); iAsetoTramo++) {
            // GVR1 and GVR2 restart from the module values at each tramo position. Within a
            // position, a reduction made for one asetto carries over to the asettos that follow
            // it.
            double GVR1 = GVR1modulo;
            double GVR2 = GVR2modulo;
            // Recorre todos los asetos para calcular los GVR ajustados
            for (int iAsetoUP = 0; iAsetoUP < arAsetosUP.size(); iAsetoUP++) {
                CenOpeProcaData.AssettoUP asetoUP = (CenOpeProcaData.AssettoUP) arAsetosUP.get(iAsetoUP);
                ArrayList arAsetoUPTramos = (ArrayList) htAsetoUPTramos.get(asetoUP.getNomAssetto());
                CenOpeProcaTramosData asetoUPTramoData = (CenOpeProcaTramosData) arAsetoUPTramos.get(iAsetoTramo);
                // The current, possibly reduced, values are stored here and overwritten again by
                // the second pass.
                asetoUPTramoData.setNumGVR1(new Double(GVR1));
                asetoUPTramoData.setNumGVR2(new Double(GVR2));
                // The original minimum is saved because this first pass only tests whether adding
                // the GVR would reach the maximum. It is restored before moving to the next
                // asetto.
                double dPotMinimaBackUp = asetoUPTramoData.getPotMinima();
                if (asetoUPTramoData.getGVRmode() == 1) {
                    asetoUPTramoData.setPotMinima(new Double(asetoUPTramoData.getPotMinima().doubleValue() + GVR1));
                } else if (asetoUPTramoData.getGVRmode() == 2) {
                    asetoUPTramoData.setPotMinima(new Double(asetoUPTramoData.getPotMinima().doubleValue() + GVR2));
                }
                // Si la potencia minima alcanza la m&aacute;xima se ajusta con el n&uacute;mero de grupos con potencia impuesta * 0.1
                if (asetoUPTramoData.getPotMaxima() <= asetoUPTramoData.getPotMinima()) {
                    // Same margin rule as the finalisers: k is 1, or the number of groups with
                    // imposed power if larger.
                    int k = 1;
                    if (asetoUPTramoData.getNumGruposPotImpuesta() > k)
                        k = asetoUPTramoData.getNumGruposPotImpuesta();
                    // Example: minimum 90, maximum 100, GVR1 15, mode 1. Adding gives 105, at
                    // least 100, so with k = 1 the minimum becomes 99.9 and GVR1 becomes 9.9 for
                    // the remaining asettos and the second pass.
                    asetoUPTramoData.setPotMinima(new Double(asetoUPTramoData.getPotMaxima().doubleValue() - k * _CERO_COMA_UNO)); // Se ajusta
                                                                                                                                   // pot minima
                    double GVR = asetoUPTramoData.getPotMinima() - dPotMinimaBackUp;
                    // The reduced GVR is negative when the original minimum already sits above
                    // maximum minus the margin; it is then clamped to 0.
                    if (GVR < 0) {
                        GVR = 0;
                    }
                    // Only the GVR of this tramo's mode is lowered, and each adjustment can only
                    // lower it. Mode 0 tramos never change either value. The R2TG rule below runs
                    // only after an adjustment.
                    if (asetoUPTramoData.getGVRmode() == 1) { // Se actualiza el GVR del tipo
                        GVR1 = GVR;
                    } else if (asetoUPTramoData.getGVRmode() == 2) {
                        GVR2 = GVR;
                    }
                    // En los modulos R2TG, si GVR1 > GVR2 se asigna GVR1 = GVR2
                    if (codTipoModulo.equals(CenOpeShared.getTipoModuloR2TG()) && GVR1 > GVR2)
                        GVR1 = GVR2;
                }
                // Restores the minimum so the GVR is added only once, in the second pass, with the
                // final values.
                asetoUPTramoData.setPotMinima(new Double(dPotMinimaBackUp));
            }
            // SE SUMA A LA POTENCIA MINIMA EL VALOR DEL GVR1 O GVR2 SEGUN EL MODO
            for (int iAsetoUP = 0; iAsetoUP < arAsetosUP.size(); iAsetoUP++) {
                // Every asetto at this position gets the same final GVR1 and GVR2. Its minimum
                // power then grows by the one matching its mode, and mode 0 tramos stay unchanged.
                CenOpeProcaData.AssettoUP asetoUP = (CenOpeProcaData.AssettoUP) arAsetosUP.get(iAsetoUP);
                ArrayList arAsetoUPTramos = (ArrayList) htAsetoUPTramos.get(asetoUP.getNomAssetto());
                CenOpeProcaTramosData asetoUPTramoData = (CenOpeProcaTramosData) arAsetoUPTramos.get(iAsetoTramo);
                asetoUPTramoData.setNumGVR1(new Double(GVR1));
                asetoUPTramoData.setNumGVR2(new Double(GVR2));
                if (asetoUPTramoData.getGVRmode() == 1) {
                    asetoUPTramoData.setPotMinima(new Double(asetoUPTramoData.getPotMinima().doubleValue() + GVR1));
                } else if (asetoUPTramoData.getGVRmode() == 2) {
                    asetoUPTramoData.setPotMinima(new Double(asetoUPTramoData.getPotMinima().doubleValue() + GVR2));
                }
            }
        }
    }

    /**
     * Availability codes compared with each group's availability and written to the tramo, UP and
     * asetto availability fields.
     */
    private static int _AVAILABLE = 1;
    private static int _NOT_AVAILABLE = 0;
    /**
     * Column names joined with _IGUAL and _AND to build the "COLUMN = value" filters passed to the
     * search methods.
     */
    private static String _ID_SEC_DISPOSITION = "ID_SEC_DISPOSITION";
    private static String _ID_SECUENCIAL_INVENTARIO = "ID_SECUENCIAL_INVENTARIO";
    private static String _ID_SECUENCIAL_ELEMENTOS = "ID_SECUENCIAL_ELEMENTOS";
    private static String _ID_TIPO_RESTO = "ID_TIPO_RESTO";
    private static String _IGUAL = " = ";
    private static String _AND = " AND ";
    /**
     * Error-bundle key of the localized message template for failed queries, formatted with the
     * action and table name.
     */
    private static final String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
    /**
     * Table names inserted into error messages only; the queries themselves go through the
     * persistence classes.
     */
    private static final String _TABLE_NAME_DISP = "CENOPE_DISPOSITION_ELEM";
    private static final String _TABLE_NAME_ELEMENTOS = "CENBDE_ELEMENTOS";
    private static final String _TABLE_NAME_RESTO = "CENBDE_TIPO_RESTO";
    /**
     * Business error code attached to every CenBusinessRuleException this class throws.
     */
    private static final int _ERROR_BUSSINES_CODE = -100;
    private static final String _SELECT = "Select";
    /**
     * Initial capacity of the StringBuffers that build the filters.
     */
    private static final int _INITIAL_SIZE = 100;
    /**
     * Group counts compared against element counts and the required group count in the GVR mode
     * rules.
     */
    private static final int _UNO = 1;
    private static final int _DOS = 2;
    /**
     * Margin per group with imposed power that keeps minimum power below maximum; multiplied by k,
     * which is at least 1.
     */
    private static final double _CERO_COMA_UNO = 0.1;
}
