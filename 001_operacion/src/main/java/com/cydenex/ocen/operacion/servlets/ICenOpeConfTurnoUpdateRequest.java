/*
 * Reads a request that changes one existing shift. Its Turno carries the row id, a new
 * description, order, start and end times, and the optimist_lock value, and a list of related
 * installation codes comes with it. The root holds one Turno and one ListPadreHermanoHijos as
 * complex definitions at its appended offset, and both are read as instance 0. The list exposes a
 * count and an indexed getter for its repeatable entries. Every getter only reads, adding a fixed
 * position to an offset saved in its constructor.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeConfTurnoUpdateRequest extends Request, IValidable{
	public static class __CenOpeConfTurnoUpdate__ extends ExchangeStructure{
			private int nInitialComplexDefinition;
			public __CenOpeConfTurnoUpdate__(){
				this("CenOpeConfTurnoUpdate", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
			/**
			 * Takes repeatable before mandatory but forwards them as mandatory, repeatable; the
			 * public constructor passes false twice, so the root is unaffected.
			 */
			protected __CenOpeConfTurnoUpdate__(String strName, boolean bRepeatable, boolean bMandatory){
				super(strName, bMandatory, bRepeatable);
				ExchangeStructure[] complexDefinitions = {
										new Turno(),
										new ListPadreHermanoHijos()
										};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			public Turno getTurno() throws InvalidRequest{
				return (Turno)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
			}
			public ListPadreHermanoHijos getListPadreHermanoHijos() throws InvalidRequest{
				return (ListPadreHermanoHijos)readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(0);
			}
	}
	public Turno getTurno() throws InvalidRequest;
	public ListPadreHermanoHijos getListPadreHermanoHijos() throws InvalidRequest;
	public static class Turno extends ExchangeStructure{
			private int nInitialSimpleDefinition;
			public Turno(){
				this("Turno", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
			protected Turno(String strName, boolean bRepeatable, boolean bMandatory){
				super(strName, bMandatory, bRepeatable);
				ExchangeVariable[] simpleDefinitions = {
										new ExchangeVariable_Long("id_rela_config_turnos", "", true),
										new ExchangeVariable_String("des_turno", "Descripcion del turno", true),
										new ExchangeVariable_Int("ind_primero", "Orden del turno", true),
										new ExchangeVariable_String("hor_ini", "Comienzo del turno HH:mi", true),
										new ExchangeVariable_String("hor_fin", "Fin del turno HH:mi", true),
										new ExchangeVariable_Long("optimist_lock", "", true)
										};
				// The six fields sit at offsets +0 to +5 in the order listed, id first and
				// optimist_lock last; inserting a field mid-array shifts every later field, so the
				// index literals in the getters must change with it.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}
			/**
			 * Long fields are read with true and unboxed, so an absent id or lock value throws
			 * NullPointerException at the unboxing.
			 */
			public long getIdRelaConfigTurnos() throws InvalidRequest{
				return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true)).longValue();
			}
			/**
			 * String fields are read with false and returned after the cast with no further
			 * conversion.
			 */
			public String getDesTurno() throws InvalidRequest{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
			}
			public int getIndPrimero() throws InvalidRequest{
				// ind_primero is cast to Integer and converted with intValue, so its range is that
				// of a Java int.
				return ((Integer)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], true)).intValue();
			}
			public String getHorIni() throws InvalidRequest{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false);
			}
			public String getHorFin() throws InvalidRequest{
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], false);
			}
			public long getOptimistLock() throws InvalidRequest{
				return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5], true)).longValue();
			}
	}
	public static class ListPadreHermanoHijos extends ExchangeStructure{
			private int nInitialComplexDefinition;
			public ListPadreHermanoHijos(){
				this("list_padre_hermano_hijos", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
			protected ListPadreHermanoHijos(String strName, boolean bRepeatable, boolean bMandatory){
				super(strName, bMandatory, bRepeatable);
				ExchangeStructure[] complexDefinitions = {
										new PadreHermanoHijo()
										};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			/**
			 * For a list of two installations the count is 2 and getPadreHermanoHijo accepts
			 * nIndex 0 and 1; an empty list yields 0.
			 */
			public int getPadreHermanoHijoCount() throws InvalidRequest{
				return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
			}
			public PadreHermanoHijo getPadreHermanoHijo(int nIndex) throws InvalidRequest{
				return (PadreHermanoHijo)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nIndex);
			}
			public static class PadreHermanoHijo extends ExchangeStructure{
					private int nInitialSimpleDefinition;
					public PadreHermanoHijo(){
						// Both flags true make each entry repeatable and mandatory whichever way
						// the protected constructor orders them.
						this("padre_hermano_hijo", true, true);
						writeArranger(new StructureArrangerNudeImpl(this));
					}
					protected PadreHermanoHijo(String strName, boolean bRepeatable, boolean bMandatory){
						super(strName, bMandatory, bRepeatable);
						ExchangeVariable[] simpleDefinitions = {
												new ExchangeVariable_String("cod_instalacion", "Instalación padre, hermano o hijo de la instalación correspondiente al turno para actualizar la tabla CENOPE_RELA_CONFIG_TURNOS", true)
												};
						nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
					}
					public String getCodInstalacion() throws InvalidRequest{
						return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
					}
			}
	}
}
