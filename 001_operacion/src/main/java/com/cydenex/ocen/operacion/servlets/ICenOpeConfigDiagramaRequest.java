/*
 * Describes the request read by the CenOpeConfigDiagrama operation: a root holds two children.
 * General carries twelve scalar settings: id_diagramma, five _pri fields, five _sec fields and
 * tipo_indisponibilidad. Colores carries a repeatable list of nodo entries. Each getter reads its
 * definition at the offset its constructor stored, and each exists method wraps the matching
 * getter, so a thrown InvalidRequest or a null value both count as absent. The root also keeps a
 * Session for each instance, reached through writeSession and readSession.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface  ICenOpeConfigDiagramaRequest extends Request, IValidable
{
General getGeneral()throws InvalidRequest;
boolean existsGeneral();
Colores getColores()throws InvalidRequest;
boolean existsColores();
public static class __CenOpeConfigDiagrama__ extends ExchangeStructure3
{
/**
 * Offset of General in complexDefinitions. Colores sits at this offset plus 1 because the
 * constructor lists General first.
 */
private int nInitialComplexDefinition;
/**
 * SESSION is held per instance, so each request keeps its own value, and writeSession replaces
 * it for that instance only. The anonymous subclass overrides initialValue to supply a new Session.
 */
Session SESSION = new Session(){
protected Session initialValue(){
return new Session();
}
};
protected __CenOpeConfigDiagrama__( String strName, boolean bRepeatable, boolean bMandatory ){
// Unlike the ExchangeStructure-based classes in the other files, this constructor passes the flags
// to super in the order of its own parameters: repeatable, then mandatory.
super( strName, bRepeatable, bMandatory );
 ExchangeStructure[] complexDefinitions={new General(),new Colores()};
nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
}
public __CenOpeConfigDiagrama__(){
this("CenOpeConfigDiagrama",false,false);
writeArranger(new StructureArrangerNudeImpl2(this));
}
/**
 * Package-private, so only code in this package can replace or read the session. The replaced
 * Session is not kept anywhere.
 */
void writeSession(Session session){SESSION = session;}
Session readSession(){return SESSION;}
public General getGeneral()throws InvalidRequest{
return (General)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
}
/**
 * Returns false both when the read yields null and when it throws InvalidRequest, so the result
 * alone cannot tell the two cases apart.
 */
public boolean existsGeneral(){
try {
return getGeneral()!=null;
}catch(InvalidRequest e){
return false;
}
}
public Colores getColores()throws InvalidRequest{
// Index 1 selects Colores, the second entry of the complexDefinitions array built in the
// constructor.
return (Colores)readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(0);
}
public boolean existsColores(){
try {
return getColores()!=null;
}catch(InvalidRequest e){
return false;
}
}
}
// end of class
public static class General extends ExchangeStructure3
{
private int nInitialSimpleDefinition;
protected General(  String strName, boolean bRepeatable, boolean bMandatory ){
super( strName, bRepeatable, bMandatory );
// The order of this array fixes the getter indexes: id_diagramma is 0, the five _pri fields are 1
// to 5, the five _sec fields are 6 to 10, and tipo_indisponibilidad is 11.
ExchangeVariable[] simpleDefinitions={
new isf.servlets.ExchangeVariable_Long( "id_diagramma","Clave de la tabla de configuración",true),
new isf.servlets.ExchangeVariable_String( "unidades_pri","",true),
new isf.servlets.ExchangeVariable_Long( "intervalo_pri","",true),
new isf.servlets.ExchangeVariable_String( "etiqueta_pri","",true),
new isf.servlets.ExchangeVariable_String( "alineacion_pri","",true),
new isf.servlets.ExchangeVariable_String( "separadores_pri","",true),
new isf.servlets.ExchangeVariable_String( "unidades_sec","",true),
new isf.servlets.ExchangeVariable_Long( "intervalo_sec","",true),
new isf.servlets.ExchangeVariable_String( "etiqueta_sec","",true),
new isf.servlets.ExchangeVariable_String( "alineacion_sec","",true),
new isf.servlets.ExchangeVariable_String( "separadores_sec","",true),
new isf.servlets.ExchangeVariable_Long( "tipo_indisponibilidad","",true)};
 nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
}
public General(){this("General",false,false);
writeArranger(new StructureArrangerNudeImpl2(this));
}
/**
 * Every getter in General returns a boxed type and passes false as the second argument. Its exists
 * method pairs the getter with a null check and a catch of InvalidRequest.
 */
public Long getIdDiagramma()throws InvalidRequest{
        return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],false);
}
public boolean existsIdDiagramma(){
try {
return getIdDiagramma()!=null;
}catch(InvalidRequest e){
return false;
}
}
public String getUnidadesPri()throws InvalidRequest{
        return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],false);
}
public boolean existsUnidadesPri(){
try {
return getUnidadesPri()!=null;
}catch(InvalidRequest e){
return false;
}
}
public Long getIntervaloPri()throws InvalidRequest{
        return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2],false);
}
public boolean existsIntervaloPri(){
try {
return getIntervaloPri()!=null;
}catch(InvalidRequest e){
return false;
}
}
public String getEtiquetaPri()throws InvalidRequest{
        return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3],false);
}
public boolean existsEtiquetaPri(){
try {
return getEtiquetaPri()!=null;
}catch(InvalidRequest e){
return false;
}
}
public String getAlineacionPri()throws InvalidRequest{
        return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4],false);
}
public boolean existsAlineacionPri(){
try {
return getAlineacionPri()!=null;
}catch(InvalidRequest e){
return false;
}
}
public String getSeparadoresPri()throws InvalidRequest{
        return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5],false);
}
public boolean existsSeparadoresPri(){
try {
return getSeparadoresPri()!=null;
}catch(InvalidRequest e){
return false;
}
}
public String getUnidadesSec()throws InvalidRequest{
        return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6],false);
}
public boolean existsUnidadesSec(){
try {
return getUnidadesSec()!=null;
}catch(InvalidRequest e){
return false;
}
}
public Long getIntervaloSec()throws InvalidRequest{
        return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7],false);
}
public boolean existsIntervaloSec(){
try {
return getIntervaloSec()!=null;
}catch(InvalidRequest e){
return false;
}
}
public String getEtiquetaSec()throws InvalidRequest{
        return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8],false);
}
public boolean existsEtiquetaSec(){
try {
return getEtiquetaSec()!=null;
}catch(InvalidRequest e){
return false;
}
}
public String getAlineacionSec()throws InvalidRequest{
        return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9],false);
}
public boolean existsAlineacionSec(){
try {
return getAlineacionSec()!=null;
}catch(InvalidRequest e){
return false;
}
}
public String getSeparadoresSec()throws InvalidRequest{
        return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10],false);
}
public boolean existsSeparadoresSec(){
try {
return getSeparadoresSec()!=null;
}catch(InvalidRequest e){
return false;
}
}
/**
 * Index 11 is the last entry of the simpleDefinitions array, so a field appended to that array
 * would take index 12.
 */
public Long getTipoIndisponibilidad()throws InvalidRequest{
        return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11],false);
}
public boolean existsTipoIndisponibilidad(){
try {
return getTipoIndisponibilidad()!=null;
}catch(InvalidRequest e){
return false;
}
}
}
// end of class
public static class Colores extends ExchangeStructure3
{
private int nInitialComplexDefinition;
protected Colores(  String strName, boolean bRepeatable, boolean bMandatory ){
super( strName, bRepeatable, bMandatory );
 ExchangeStructure[] complexDefinitions={new Nodo()};
nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
}
public Colores(){this("Colores",false,false);
writeArranger(new StructureArrangerNudeImpl2(this));
}
/**
 * Counts the nodo instances in the single complex child at offset 0. existsNodo reports true only
 * when this count is above zero.
 */
public int getNodoCount()throws InvalidRequest{
return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
}
public Nodo getNodo(int nIndex)throws InvalidRequest{
return (Nodo)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nIndex);
}
/**
 * Uses the count rather than a null check, so a Colores with zero nodo entries reports false, just
 * like a failed read.
 */
public boolean existsNodo(){
try {
return getNodoCount()>0;
}catch(InvalidRequest e){
return false;
}
}
public static class Nodo extends ExchangeStructure3
{
private int nInitialSimpleDefinition;
protected Nodo(  String strName, boolean bRepeatable, boolean bMandatory ){
super( strName, bRepeatable, bMandatory );
// The first two definitions pass a third constructor argument of true and the last two leave it
// out. The getters use indexes 0 to 3 in this order.
ExchangeVariable[] simpleDefinitions={
new isf.servlets.ExchangeVariable_String( "cod_estado","",true),
new isf.servlets.ExchangeVariable_Long( "color","",true),
new isf.servlets.ExchangeVariable_String( "entidad",""),
new isf.servlets.ExchangeVariable_Long( "id_estado","")};
nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
}
/**
 * Passes repeatable as true, so Colores can carry several nodo entries, read back through getNodo.
 */
public Nodo(){this("nodo",true,false);
writeArranger(new StructureArrangerNudeImpl2(this));
}
public String getCodEstado()throws InvalidRequest{
        return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0],false);
}
public boolean existsCodEstado(){
try {
return getCodEstado()!=null;
}catch(InvalidRequest e){
return false;
}
}
public Long getColor()throws InvalidRequest{
        return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1],false);
}
public boolean existsColor(){
try {
return getColor()!=null;
}catch(InvalidRequest e){
return false;
}
}
public String getEntidad()throws InvalidRequest{
        return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2],false);
}
public boolean existsEntidad(){
try {
return getEntidad()!=null;
}catch(InvalidRequest e){
return false;
}
}
/**
 * Unlike the other getters in this file, this one passes true and unboxes the Long into a
 * primitive long, so its result is never null.
 */
public long getIdEstado()throws InvalidRequest{
        return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3],true);
}
/**
 * A primitive result cannot be null, so presence here depends only on whether getIdEstado throws
 * InvalidRequest.
 */
public boolean existsIdEstado(){
try {
getIdEstado();
return true;
}catch(InvalidRequest e){
return false;
}
}
} // end of class
} // end of class
} // end of interface
