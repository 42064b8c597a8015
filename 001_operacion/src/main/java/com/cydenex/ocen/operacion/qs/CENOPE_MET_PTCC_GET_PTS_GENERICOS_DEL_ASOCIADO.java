package com.cydenex.ocen.operacion.qs;

/**
 * The generic permits of an associated permit without multi-area: its caller (CenOpePtccHelper)
 * sends it the same argument block (type flag, permit id, external OT flag) and reads the same
 * columns as from CENOPE_MET_PTCC_GET_PTS_GENERICOS_DEL_ASOCIADO_M_A, which serves both names.
 */
public class CENOPE_MET_PTCC_GET_PTS_GENERICOS_DEL_ASOCIADO extends CENOPE_MET_PTCC_GET_PTS_GENERICOS_DEL_ASOCIADO_M_A
{
}
