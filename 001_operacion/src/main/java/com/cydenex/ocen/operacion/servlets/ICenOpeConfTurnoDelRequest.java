/*
 * Reads a request that names one shift, by a long id_rela_config_turnos and a long optimist_lock,
 * together with a list of related installation codes. The root __CenOpeConfTurnoDel__ holds two
 * complex definitions, a single Turno and a single ListPadreHermanoHijos. Each getter reaches its
 * child by adding a fixed position to the offset returned when the definitions were appended.
 * ListPadreHermanoHijos in turn holds repeatable PadreHermanoHijo entries, read by count and
 * index. Every accessor only reads and may throw InvalidRequest.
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

public interface ICenOpeConfTurnoDelRequest extends Request, IValidable{
	public static class __CenOpeConfTurnoDel__ extends ExchangeStructure{
			private int nInitialComplexDefinition;
			public __CenOpeConfTurnoDel__(){
				this("CenOpeConfTurnoDel", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}
			protected __CenOpeConfTurnoDel__(String strName, boolean bRepeatable, boolean bMandatory){
				super(strName, bMandatory, bRepeatable);
				ExchangeStructure[] complexDefinitions = {
										new Turno(),
										new ListPadreHermanoHijos()
										};
				// Saves the offset where these two structures were appended; getTurno reads
				// offset+0 and getListPadreHermanoHijos offset+1, so reordering the array literal
				// would swap what each getter returns.
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			public Turno getTurno() throws InvalidRequest{
				// Reads instance 0 because Turno is built as not repeatable, so only one instance
				// is expected.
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
										new ExchangeVariable_Long("id_rela_config_turnos", "Codigo del turno", true),
										new ExchangeVariable_Long("optimist_lock", "", true)
										};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}
			public long getIdRelaConfigTurnos() throws InvalidRequest{
				// Passes true to readFieldValue and unboxes the returned Long, so a null result
				// would throw NullPointerException here rather than InvalidRequest.
				return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true)).longValue();
			}
			public long getOptimistLock() throws InvalidRequest{
				return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], true)).longValue();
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
			public int getPadreHermanoHijoCount() throws InvalidRequest{
				return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
			}
			/**
			 * Use with getPadreHermanoHijoCount to walk the list; for three entries the count is 3
			 * and nIndex runs 0, 1, 2, while an empty list gives a count of 0.
			 */
			public PadreHermanoHijo getPadreHermanoHijo(int nIndex) throws InvalidRequest{
				return (PadreHermanoHijo)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nIndex);
			}
			public static class PadreHermanoHijo extends ExchangeStructure{
					private int nInitialSimpleDefinition;
					public PadreHermanoHijo(){
						// Both flags are true, so each entry is repeatable and mandatory whichever
						// order the protected constructor forwards them in.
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
